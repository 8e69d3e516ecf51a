/*
 * Runs a watchdog loop that takes the shared AsyncTimeout.LOCK, waits in awaitTimeout for the next
 * timeout, and calls its j() after releasing the lock. The thread ends only when awaitTimeout
 * returns the current head, which it clears first. An interrupt is swallowed and the wait begins
 * again.
 */
package app.io.stream;

import app.util.UtilKt;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class AsyncTimeoutWatchdog extends Thread {
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // The outer loop restarts the inner one after an InterruptedException, so an interrupt
        // does not end this thread.
        while (true) {
            try {
                while (true) {
                    ReentrantLock reentrantLock = AsyncTimeout.LOCK;
                    ReentrantLock reentrantLock2 = AsyncTimeout.LOCK;
                    reentrantLock2.lock();
                    AsyncTimeout timeout;
                    try {
                        timeout = UtilKt.awaitTimeout();
                        // A result equal to head ends the thread, and head is set to null while
                        // the lock is still held.
                        if (timeout == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        reentrantLock2.unlock();
                    }
                    // j() runs after unlocking, so it never holds LOCK; a null result just leads
                    // to another wait.
                    if (timeout != null) {
                        timeout.j();
                    }
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    public AsyncTimeoutWatchdog(String name) {
        super(name);
    }
}
