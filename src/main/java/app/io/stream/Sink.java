/*
 * Declares a byte destination that takes byteCount bytes from a Buffer, can be flushed and closed,
 * and reports its Timeout.
 */
package app.io.stream;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
