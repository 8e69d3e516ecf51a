/*
 * Copies each write's bytes out of the buffer and passes them to fileHandle.g at the running
 * position, then advances the position by that count. flush forwards to fileHandle.c. Once closed,
 * write and flush throw. A second close returns at once, so the handle's open-stream count drops
 * only once.
 */
package app.io.stream;

import okio.Buffer;
import okio.Timeout;

/**
 * Sink writing into a FileHandle from a position on; closing it releases the handle's count.
 */
public final class FileSink implements Sink {
    public final FileHandle fileHandle;
    public long position;
    public boolean closed;

    public FileSink(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Bad counts are rejected before any byte leaves the buffer, so neither the buffer nor the
        // position changes. For example, byteCount 12 against a 10-byte buffer throws.
        if (byteCount < 0 || byteCount > source.size()) {
            throw new ArrayIndexOutOfBoundsException("size=" + source.size() + " byteCount=" + byteCount);
        }
        byte[] bytes = new byte[(int) byteCount];
        // Buffer.read may return fewer bytes than asked for, so the loop repeats until the array
        // is full. byteCount never exceeds the buffer's size, so every pass makes progress.
        for (int read = 0; read < bytes.length; ) {
            read += source.read(bytes, read, bytes.length - read);
        }
        this.fileHandle.g(this.position, bytes, 0, bytes.length);
        // The position moves only after g returns, so a throwing g leaves the position where it
        // was.
        this.position += bytes.length;
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.fileHandle.c();
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        FileStreams.release(this.fileHandle);
    }
}
