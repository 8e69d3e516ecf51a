package app.io.stream;

import app.util.UtilKt;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        // reads ByteString.d before the alphabets are built
        ByteString constant = ByteString.d;
        // Standard alphabet; the URL-safe alphabet on the next line is built but not stored.
        ALPHABET = UtilKt.asUtf8ToByteArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        UtilKt.asUtf8ToByteArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
