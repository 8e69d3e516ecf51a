/*
 * Reads from fileHandle.e at the running position and appends what it gets to the sink, then
 * advances the position by the count read. Once closed, read throws. A second close returns at
 * once, so the handle's count drops only once.
 */
package app.io.stream;

import okio.Buffer;
import okio.Timeout;

/**
 * Source reading a FileHandle from a position on; closing it releases the handle's count.
 */
public final class FileSource implements Source {
    public final FileHandle fileHandle;
    public long position;
    public boolean closed;

    public FileSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Each call reads at most 8192 bytes. A request for 20000 uses an 8192-byte array, and the
        // caller must call again for the rest.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read = this.fileHandle.e(this.position, bytes, 0, bytes.length);
        // A result of -1 means end of data. It is returned as is, and neither the sink nor the
        // position is touched.
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        this.position += read;
        return read;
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
