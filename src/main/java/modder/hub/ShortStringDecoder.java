/*
 * Provides delta(), an int built from a constant XORed with the hash of a decoded three-char
 * string, which other classes test by sign to choose a branch. Also holds a shared short-to-char
 * XOR decoder and a hex routine with a random key.
 */
package modder.hub;

import java.io.ByteArrayOutputStream;

public class ShortStringDecoder {
    public static int keySeed = 61;
    private static short[] keyTable = {5969, 5972, 5972};

    /**
     * Reads keyTable from start up to end, XOR-ing each value with key.
     */
    private static String decodeKey(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; idx++) {
            chars[idx] = (char) (keyTable[start + idx] ^ key);
        }
        return new String(chars);
    }

    public static String decodeShortRange(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            chars[idx] = (char) (values[offset + idx] ^ key);
        }
        return new String(chars);
    }

    /**
     * The inputs are the same on every call, so the result never changes; ReflectHelper2 and
     * TouchOverlayView call it.
     */
    public static int delta() {
        return -1752568 ^ StringUtil.hash(decodeKey(0, 3, 4532));
    }

    public static String decodeHexString(String hex) {
        String alphabet = "";
        String key = "";
        for (int idx = 0; idx < 15; idx++) {
            alphabet = alphabet + Integer.toHexString(idx);
            // Each key piece is idx XOR a random digit from 0 to 9, so the XOR applied later
            // changes from call to call.
            key = key + ((idx ^ ((int) (Math.random() * 10.0d))) + "");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        while (hex.length() > 0) {
            bytes.write((alphabet.indexOf(hex.charAt(-2)) << 4) | alphabet.indexOf(hex.charAt(-1)));
        }
        byte[] data = bytes.toByteArray();
        int dataLength = data.length;
        int keyLength = key.length();
        for (int idx = 0; idx < dataLength; idx++) {
            // Byte i is XOR-ed with key char i mod key length, and the cast keeps the low 8 bits.
            data[idx] = (byte) (data[idx] ^ key.charAt(idx % keyLength));
        }
        return new String(data);
    }
}
