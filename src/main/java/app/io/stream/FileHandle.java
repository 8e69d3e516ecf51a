/*
 * Guards a file that subclasses reach through a(), c(), f() and the positional e() and g(). Each
 * sink, source, flush and size call first checks under lock that the handle is still open, then
 * does its work after unlocking. openStreamCount counts the sinks and sources handed out. close()
 * marks the handle closed, but calls a() only when that count is zero at that moment.
 */
package app.io.stream;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public abstract class FileHandle implements Closeable {
    /**
     * Set only by close() and never cleared here; i(), l(), flush() and size() throw
     * IllegalStateException once it is true.
     */
    public boolean closed;
    /**
     * Raised under lock by i() and l() for each stream they return; close() skips a() while it is
     * non-zero.
     */
    public int openStreamCount;
    public final ReentrantLock lock = new ReentrantLock();
    public final boolean readWrite;

    public abstract void a();
    public abstract void c();
    public abstract int e(long position, byte[] buffer, int offset, int byteCount);
    public abstract long f() throws IOException;
    public abstract void g(long position, byte[] buffer, int offset, int byteCount);

    public FileHandle(boolean readWrite) {
        this.readWrite = readWrite;
    }

    /**
     * Opens a sink at position 0. A read-only handle is refused before the lock is taken, and a
     * closed one is refused under the lock.
     */
    public static FileSink i(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        }

        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed".toString());
            }
            fileHandle.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        // The sink is built after the lock is released, but the count was already raised, so
        // close() sees it as open.
        return new FileSink(fileHandle, 0L);
    }

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // With streams still counted, close() only sets closed. Any later close returns at the
            // check above, so this method calls a() at most once.
            if (this.openStreamCount != 0) {
                return;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // a() is called after unlocking, so it does not run while holding lock.
        a();
    }

    /**
     * Refused with IllegalStateException for a read-only or closed handle; otherwise it delegates
     * to c() outside the lock.
     */
    public final void flush() {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        c();
    }

    /**
     * Counts the new source as an open stream; throws if the handle is closed.
     */
    public final FileSource l(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileSource(this, position);
    }

    /**
     * Returns f()'s value once the handle is confirmed open; an IOException from f() passes to the
     * caller.
     */
    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        return f();
    }

}
