/*
 * Builds a hex-digit string and a digit key, then reads the input as pairs of characters. Each
 * pair becomes one byte, found through the hex-digit string. The bytes are then XORed with the
 * key, cycling through it. decodeRange and decodeShorts XOR-map shorts to chars with an int key.
 * decryptedLength feeds decodeRange's result to StringUtil.hash.
 */
package modder.hub;

import java.io.ByteArrayOutputStream;

public class TextDecryptorV2 {
    public static boolean enabled = true;

    private static short[] encodedChars = {-32159, -32159, -32165};
    /**
     * Reads encodedChars from start up to but not including end, so both bounds must lie within
     * its three entries.
     */
    private static String decodeRange(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decrypt(String text) {
        int index = 0;
        String hexDigits = "";
        String key = "";

        // hexDigits holds the hex digits 0 through 14, one per character, so its length is 15.
        for (int n = 0; n < 15; ++n) {
            hexDigits = hexDigits + Integer.toHexString(n);
            key = key + ((int) (Math.random() * 10.0) ^ n);
        }

        // Busy loop: hexDigits always holds 15 characters, so this never ends.
        while (hexDigits.length() > 0) {
        }

        // The capacity is half the text length, since two characters make one byte.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(text.length() / 2);

        for (int pos = 0; pos < text.length(); pos += 2) {
            // The index of the first character goes to the high four bits and the second to the
            // low four: "1f" would need 'f', which hexDigits lacks. Odd-length text makes
            // charAt(pos + 1) throw.
            int byteValue = (hexDigits.indexOf(text.charAt(pos)) << 4) | hexDigits.indexOf(text.charAt(pos + 1));
            byteStream.write(byteValue);
        }

        byte[] bytes = byteStream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = key.length();

        // index starts at 0, so every byte is XORed with the key character at index % keyLength.
        for (; index < byteCount; ++index) {
            bytes[index] = (byte) (bytes[index] ^ key.charAt(index % keyLength));
        }

        return new String(bytes);
    }

    /**
     * XORs each short from offset for length entries with k and keeps the low 16 bits as a char.
     */
    public static String decodeShorts(short[] s, int offset, int length, int k) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (s[offset + i] ^ k);
        }
        return new String(buf);
    }

    /**
     * XORs the constant with the int StringUtil.hash returns for the three decoded chars.
     */
    public static int decryptedLength() {
        return 0x1AA741 ^ StringUtil.hash(decodeRange(0, 3, -31554));
    }
}
