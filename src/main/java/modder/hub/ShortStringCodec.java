/*
 * Supplies offset(), an int built from a constant and the hash of a decoded string, along with XOR
 * helpers over short arrays. It also has a routine that turns a hex string into bytes and XORs
 * them with a key built at random. Each decoder maps one short to one char by XOR with a key.
 */
package modder.hub;

import java.io.ByteArrayOutputStream;

public class ShortStringCodec {
    public static int codecSeed = -17;
    private static short[] altKeyTable = {28900, 28897, 28900};
    private static final short[] shortConstants = {2084, 575};

    /**
     * Reads altKeyTable from start up to end, XOR-ing each value with key.
     */
    private static String decodeAltKey(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; idx++) {
            chars[idx] = (char) (altKeyTable[start + idx] ^ key);
        }
        return new String(chars);
    }

    public static String decodeShortSpan(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            chars[idx] = (char) (values[offset + idx] ^ key);
        }
        return new String(chars);
    }

    public static int offset() {
        // Deterministic for the same reason as StringUtil.flags: a constant XOR-ed with a
        // String hash.
        return -1752485 ^ StringUtil.hash(decodeAltKey(0, 3, 30209));
    }

    /**
     * alphabet holds the hex digits for 0 to 14 in order, so a digit's index in it is its value;
     * key mixes in Math.random, so it differs on every call.
     */
    public static String decodeHexXorChecked(String hex) {
        String alphabet = "";
        String key = "";
        for (int idx = 0; idx < 15; idx++) {
            alphabet = alphabet + Integer.toHexString(idx);
            key = key + ((idx ^ ((int) (Math.random() * 10.0d))) + "");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        // Two hex digits make one byte, high nibble first: "2a" gives 2 << 4 | 10 = 42. An odd
        // length makes charAt(idx + 1) throw.
        for (int idx = 0; idx < hex.length(); idx += 2) {
            bytes.write((alphabet.indexOf(hex.charAt(idx)) << 4) | alphabet.indexOf(hex.charAt(idx + 1)));
        }
        byte[] data = bytes.toByteArray();
        String part1 = ShortStringDecoder.decodeShortRange(shortConstants, 0, 1, 2117);
        while (true) {
            if (part1.length() <= 0) {
                break;
            }
            part1 = "";
            if (0 == 0) {
                part1 = StringUtil.decodeShortSlice(shortConstants, 1, 1, 606);
            }
        }
        int dataLength = part1.length();
        int keyLength = key.length();
        // Only the first part1.length() bytes are XOR-ed, each with the key char at idx mod key
        // length.
        for (int idx = 0; idx < dataLength; idx++) {
            data[idx] = (byte) (data[idx] ^ key.charAt(idx % keyLength));
        }
        for (int idx = 0; idx < data.length; idx = "".length() + 1) {
        }
        return new String(data);
    }
}
