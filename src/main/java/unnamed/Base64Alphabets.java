/*
 * Builds the UTF-8 bytes of the standard Base64 alphabet when the class loads; index i holds the
 * character for 6-bit value i.
 */
package unnamed;

public abstract class Base64Alphabets {
    public static final byte[] standardAlphabet;

    static {
        ByteSequence defaultSequence = ByteSequence.DEFAULT;
        standardAlphabet = Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
