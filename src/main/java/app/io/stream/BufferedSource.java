/*
 * Declares a byte source over a Buffer that reads bytes, numbers, strings and ByteStrings, can
 * check or demand a byte count, skip, peek and pick among SegmentList options. It also acts as a
 * ReadableByteChannel and can expose an InputStream.
 */
package app.io.stream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    long A() throws EOFException;

    InputStream inputStream();

    ByteString readByteString(long byteCount);

    Buffer buffer();

    String h(long byteCount);

    String readString(Charset charset);

    boolean request(long byteCount);

    BufferedSource peek();

    String r();

    byte readByte();

    int readInt();

    short readShort();

    int s();

    void skip(long byteCount);

    int select(SegmentList options);

    short readShortLe();

    void require(long byteCount) throws EOFException;

    long x(Sink sink);
}
