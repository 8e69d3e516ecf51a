package app.async

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * Stands for kotlinx.coroutines' internal JobNode under the member names these copies override:
 * onCancelled is its invoke(cause) and isOnCancelling its onCancelling. CoroutineLauncher.attachHandler
 * hangs it on a job through the job's invokeOnCompletion and sets [job].
 */
abstract class CompletionNode {
    lateinit var job: Job

    abstract fun onCancelled(cause: Throwable)

    abstract fun isOnCancelling(): Boolean
}

/** Stands for kotlinx.coroutines' DisposeOnCompletion (kind 0, the one made): disposes the handle once the job completes. */
class DisposingHandler(private val handle: DisposableHandle, val kind: Int) : CompletionNode() {
    override fun onCancelled(cause: Throwable) = handle.dispose()

    override fun isOnCancelling(): Boolean = false
}
