/*
 * Declares a byte origin that reads into a Buffer given a byteCount and reports its Timeout.
 */
package app.io.stream;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);
    Timeout timeout();
}
