/*
 * Builds the standard Base64 alphabet as UTF-8 bytes in ALPHABET when the class loads.
 */
package app.io.stream;

import okio.ByteString;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        // reads ByteString.d before the alphabets are built
        ByteString.Companion constant = ByteString.Companion;
        // Index is the 6-bit value: ALPHABET[0] is 'A', [26] is 'a', [62] is '+', [63] is '/'.
        ALPHABET = constant.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        constant.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
