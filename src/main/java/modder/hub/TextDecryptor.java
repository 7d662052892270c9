/*
 * Turns stored or supplied text back into plain strings. decodeRange and decodeShorts XOR each
 * short of an array with an int key and keep the low 16 bits as a char. decrypt reads its input as
 * pairs of characters, each pair giving one byte through the hex-digit string it builds. It then
 * XORs those bytes with a second generated key string.
 */
package modder.hub;

import java.io.ByteArrayOutputStream;

public class TextDecryptor {
    public static int offset = -18;
    private static short[] encodedChars = {1625, 1625, 1626};

    /**
     * Reads encodedChars from start up to but not including end, so end must stay within its three
     * entries and not be below start.
     */
    private static String decodeRange(int start, int end, int key) {
        char[] buf = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            buf[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(buf);
    }

    /**
     * Same XOR as decodeRange, but over the caller's array from offset for length entries.
     */
    public static String decodeShorts(short[] s, int offset, int length, int k) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (s[offset + i] ^ k);
        }
        return new String(buf);
    }

    /**
     * XORs the constant with the int StringUtil.hash returns for the three chars decodeRange gives
     * with key 184.
     */
    public static int getDecodeIndex() {
        return 0x1AAECF ^ StringUtil.hash(decodeRange(0, 3, 184));
    }

    public static String decrypt(String text) {
        int i = 0;
        String key1 = "";
        String key2 = "";

        // key1 collects the hex digits of 0 through 14, so it has 15 characters.
        for (int n = 0; n < 15; ++n) {
            key1 = key1 + Integer.toHexString(n);
            key2 = key2 + ((int) (Math.random() * 10.0) ^ n);
        }

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(text.length() / 2);

        for (int pos = 0; pos < text.length(); pos += 2) {
            // Each pair of characters becomes one byte, the first one's index shifted left four
            // bits: "3a" gives (3 << 4) | 10 = 58; odd-length text makes charAt(pos + 1) throw.
            int byteValue = (key1.indexOf(text.charAt(pos)) << 4) | key1.indexOf(text.charAt(pos + 1));
            byteStream.write(byteValue);
        }

        byte[] bytes = byteStream.toByteArray();

        int byteCount = bytes.length;
        int keyLength = key2.length();

        for (int pos = 0; pos < byteCount; ++pos) {
            // Every appended part has at least one digit, so keyLength is at least 15 and the
            // modulo is never by zero.
            bytes[pos] = (byte) (bytes[pos] ^ key2.charAt(pos % keyLength));
        }

        // Busy loop: does not end when more than one byte was decoded.
        for (; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }
}
