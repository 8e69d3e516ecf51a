package app.util

import app.io.stream.AsyncTimeout
import java.util.concurrent.TimeUnit

/**
 * Called by the watchdog under AsyncTimeout.LOCK: hands back the expired timeout at the front of
 * the queue, null after waiting for the next deadline, or head itself once the queue stayed empty
 * for the idle timeout.
 */
@Throws(InterruptedException::class)
fun awaitTimeout(): AsyncTimeout? {
    val node = AsyncTimeout.head?.next
    if (node == null) {
        val startNanos = System.nanoTime()
        AsyncTimeout.CONDITION.await(AsyncTimeout.IDLE_TIMEOUT_NANOS, TimeUnit.NANOSECONDS)
        return if (AsyncTimeout.head?.next == null &&
            System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) AsyncTimeout.head else null
    }
    val waitNanos = node.timeoutAt - System.nanoTime()
    if (waitNanos > 0) {
        AsyncTimeout.CONDITION.await(waitNanos, TimeUnit.NANOSECONDS)
        return null
    }
    AsyncTimeout.head?.next = node.next
    node.next = null
    return node
}
