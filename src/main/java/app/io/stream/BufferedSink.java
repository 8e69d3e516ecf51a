/*
 * Declares a byte sink that writes raw bytes, integers, shorts, UTF-8 strings and ByteStrings,
 * each returning the sink for chaining, and that also acts as a WritableByteChannel and can expose
 * an OutputStream.
 */
package app.io.stream;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    @Override
    void flush();

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink k(ByteString byteString);

    BufferedSink n(long v);

    BufferedSink writeInt(int i);

    OutputStream outputStream();

    BufferedSink y(long v);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String str);
}
