package app.async

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

/**
 * Stands for kotlinx.coroutines' private ThreadState (runInterruptible). Made on the thread that
 * runs the blocking call, it interrupts that thread when its job is cancelled; clearInterrupt()
 * ends the watch once the call is over. States: 0 working, 1 finished, 2 interrupting,
 * 3 interrupted.
 */
class InterruptibleState : CompletionNode() {
    @Volatile
    @JvmField
    var state = 0
    private val targetThread = Thread.currentThread()
    var cancelHandle: DisposableHandle? = null

    override fun isOnCancelling(): Boolean = true

    override fun onCancelled(cause: Throwable) {
        while (true) {
            when (val current = state) {
                0 -> if (stateUpdater.compareAndSet(this, 0, 2)) {
                    targetThread.interrupt()
                    state = 3
                    return
                }
                1, 2, 3 -> return
                else -> invalidState(current)
            }
        }
    }

    fun clearInterrupt() {
        while (true) {
            when (val current = state) {
                0 -> if (stateUpdater.compareAndSet(this, 0, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                // The interrupt is on its way: wait for it, then clear it.
                2 -> {}
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<InterruptibleState> =
            AtomicIntegerFieldUpdater.newUpdater(InterruptibleState::class.java, "state")

        fun invalidState(state: Int): Nothing = error("Illegal state $state")
    }
}
