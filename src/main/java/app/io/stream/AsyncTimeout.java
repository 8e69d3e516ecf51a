package app.io.stream;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

/**
 * Timeout watched by AsyncTimeoutWatchdog: pending timeouts queue after head in deadline order,
 * under LOCK; j() runs once a timeout has expired.
 */
public class AsyncTimeout extends Timeout {
    public static final ReentrantLock LOCK = new ReentrantLock();
    public static final Condition CONDITION = LOCK.newCondition();
    /** How long the watchdog waits on an empty queue before it lets its thread end. */
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);
    public static AsyncTimeout head;

    public AsyncTimeout next;
    public long timeoutAt;

    public void j() {
    }
}
