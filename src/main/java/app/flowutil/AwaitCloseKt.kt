/*
 * Suspends a producer coroutine until its channel closes, then runs the given block even if the
 * wait is cancelled, after checking that the current coroutine's Job is this scope itself.
 */
package app.flowutil

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until the producer's channel is closed, then runs [block].
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    if (coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // The finally block runs on both normal close and cancellation, so the cleanup always
        // follows the wait.
        block.invoke()
    }
}
