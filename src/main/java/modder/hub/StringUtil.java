/*
 * Holds the shared helpers. hash() turns decoded tokens into the int switch keys other classes
 * branch on, loadClass wraps Class.forName, and two identical decoders XOR short arrays into
 * chars. flags() mixes a constant with a decoded string's hash, and a hex decoder XORs bytes with
 * a key built from Math.random.
 */
package modder.hub;

import java.io.ByteArrayOutputStream;

public class StringUtil {
    public static int seed = 83;
    private static short[] encodedTable = {21892, 21888, 21888};

    private static String decodeTable(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; idx++) {
            chars[idx] = (char) (encodedTable[start + idx] ^ key);
        }
        return new String(chars);
    }

    /**
     * The table, key and constant never change, so the result is the same on every call.
     */
    public static int flags() {
        return 1752517 ^ hash(decodeTable(0, 3, 21345));
    }

    /**
     * Calls hashCode directly, so a null argument throws NullPointerException; for a String the
     * value follows the Java spec formula, which keeps the case labels used elsewhere stable.
     */
    public static int hash(Object object) {
        return object.hashCode();
    }

    /**
     * Any ClassNotFoundException is passed up to the caller.
     */
    public static Class<?> loadClass(String string) throws ClassNotFoundException {
        return Class.forName(string);
    }

    public static String decodeShortArray(short[] values, int start, int length, int key) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            chars[idx] = (char) (values[start + idx] ^ key);
        }
        return new String(chars);
    }

    /**
     * Gives the same result as decodeShortArray for the same arguments.
     */
    public static String decodeShortSlice(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            chars[idx] = (char) (values[offset + idx] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String hex) {
        String alphabet = "";
        String key = "";
        for (int idx = 0; idx < 15; idx++) {
            alphabet = alphabet + Integer.toHexString(idx);
            // The key mixes in Math.random, so two calls with the same hex input give different
            // output.
            key = key + ((idx ^ ((int) (Math.random() * 10.0d))) + "");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        for (int idx = 0; idx < hex.length(); idx += 2) {
            // Decodes one byte per pair of digits: "2a" gives 2 << 4 | 10 = 42; the input needs an
            // even length.
            bytes.write((alphabet.indexOf(hex.charAt(idx)) << 4) | alphabet.indexOf(hex.charAt(idx + 1)));
        }
        byte[] data = bytes.toByteArray();
        int dataLength = data.length;
        int keyLength = key.length();
        for (int idx = 0; idx < dataLength; idx++) {
            // The key repeats cyclically: byte i uses key char i mod key length.
            data[idx] = (byte) (data[idx] ^ key.charAt(idx % keyLength));
        }
        for (int idx = 0; idx < data.length; idx = "".length() + 1) {
        }
        return new String(data);
    }
}
