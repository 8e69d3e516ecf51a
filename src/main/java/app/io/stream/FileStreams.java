package app.io.stream;

import java.util.concurrent.locks.ReentrantLock;

abstract class FileStreams {
    /**
     * Uncounts a closed stream; the last one closed after the handle runs the handle's a().
     */
    static void release(FileHandle fileHandle) {
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            fileHandle.openStreamCount--;
            if (fileHandle.openStreamCount != 0 || !fileHandle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        fileHandle.a();
    }
}
