/*
 * Encodes bytes as Base64 characters with '=' padding and no line breaks. A static initializer
 * builds the 64-character alphabet and a reverse lookup table before any call.
 */
package unnamed;

/**
 * <p>base64编码</p>
 */
public class Base64Encoder {
    private static char[] ALPHABET;
    private static byte[] DECODE_TABLE;
    private static final String LINE_SEPARATOR;

    public static char[] encode(byte[] data) {
        return encodeRange(data, 0, data.length);
    }

    public static char[] encodeRange(byte[] data, int start, int length) {
        // Counts the meaningful output characters, and slots at or past this count become '='.
        // Example: 4 bytes give chars = 6 and an 8-slot array, so the last two slots are '='.
        int chars = (length * 4 + 2) / 3;
        char[] out = new char[(length + 2) / 3 * 4];

        int end = start + length;
        int outIndex = 0;
        // Each pass consumes up to three bytes. Missing bytes read as 0, so the bit splitting
        // below still works on a final partial group.
        while (start < end) {
            int b0 = data[start++] & 255;
            int b1;
            int b2;
            if (start < end) {
                b1 = data[start++] & 255;
            } else {
                b1 = 0;
            }

            if (start < end) {
                b2 = data[start++] & 255;
            } else {
                b2 = 0;
            }

            // Splits the 24 bits into four 6-bit indices, each 0 to 63 and so always inside
            // ALPHABET.
            int s = b0 >>> 2;
            int t = (b0 & 3) << 4 | b1 >>> 4;
            int u = (b1 & 15) << 2 | b2 >>> 6;
            int v = b2 & 63;
            out[outIndex++] = ALPHABET[s];
            out[outIndex++] = ALPHABET[t];
            out[outIndex] = outIndex < chars ? ALPHABET[u] : '=';
            outIndex++;
            out[outIndex] = outIndex < chars ? ALPHABET[v] : '=';
            outIndex++;
        }

        return out;
    }

    static {
        LINE_SEPARATOR = System.getProperty("line.separator");
        ALPHABET = new char[64];
        int index = 0;

        int c;
        // The three ranges give 26 uppercase letters, 26 lowercase letters and 10 digits. With '+'
        // and '/' added, that fills exactly 64 entries.
        for (c = 65; c <= 90; ++c) {
            ALPHABET[index++] = (char) c;
        }

        for (c = 97; c <= 122; ++c) {
            ALPHABET[index++] = (char) c;
        }

        for (c = 48; c <= 57; ++c) {
            ALPHABET[index++] = (char) c;
        }

        ALPHABET[index++] = '+';
        ALPHABET[index++] = '/';
        DECODE_TABLE = new byte[128];

        int j;
        // Every entry starts at -1, marking characters outside the alphabet. The next loop
        // overwrites each alphabet character's slot with its index.
        for (j = 0; j < DECODE_TABLE.length; ++j) {
            DECODE_TABLE[j] = -1;
        }

        for (c = 0; c < ALPHABET.length; ++c) {
            j = ALPHABET[c];
            DECODE_TABLE[j] = (byte) c;
        }

    }
}
