@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.unboxState

/** kotlinx.coroutines' job helpers (JobSupport.kt, Job.kt) that the app.async copies call. */
object CoroutineLauncher {
    /** JobSupport's COMPLETING_WAITING_CHILDREN: makeCompletingOnce's answer while children still run. */
    val WAITING_FOR_CHILDREN: Any get() = COMPLETING_WAITING_CHILDREN

    fun jobOf(context: CoroutineContext): Job = context.job

    /** A job's final state as its value (the library's unboxState). */
    fun unboxState(state: Any?): Any? = state.unboxState()

    /**
     * Hangs [node] on [job], as JobSupport does with a JobNode: it runs on cancellation when it asks
     * for that, else on completion, and at once if the job is already there. A normal completion
     * hands on the job's "completed normally" exception.
     */
    fun attachHandler(job: Job, node: CompletionNode): DisposableHandle {
        node.job = job
        return job.invokeOnCompletion(node.isOnCancelling(), true) { cause ->
            node.onCancelled(cause ?: job.getCancellationException())
        }
    }
}
