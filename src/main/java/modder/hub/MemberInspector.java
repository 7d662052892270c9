/*
 * Wraps single calls on Method, Field, Class, String and StringBuilder behind sign tests on
 * ShortStringCodec.offset(), ReflectionUtils.computeFlags() or TextDecryptor.getDecodeIndex(), and
 * returns null or false instead of calling through when the test fails. Arguments arrive as Object
 * and are cast only inside the guarded branch, so a wrong type throws ClassCastException only once
 * the guard passes. The private decode and encodedChars feed computeMask and getConstantA.
 */
package modder.hub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemberInspector {

    /** Utility class to introspect fields and methods via reflection. */
    public static String getMethodName(Object methodObj) {
        // The name is read only when offset() is negative.
        // ReflectionUtils.getDeclaredMethods accepts zero for the same guard, so a zero offset()
        // gives a result there and null here.
        String name = null;
        if (ShortStringCodec.offset() < 0) {
            name = ((Method) methodObj).getName();
        }
        return name;
    }

    /**
     * Builds end - start chars by XORing each encodedChars entry from start with key; end below
     * start or beyond the table makes the array creation or indexing throw.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Read only by decode in three-entry slices: computeMask uses the first eight slices and
     * getConstantA the ninth.
     */
    private static short[] encodedChars = {
        (short) -26621, (short) -26576, (short) -26571,
        (short) -22697, (short) -22683, (short) -22698,
        (short) -24846, (short) -24885, (short) -24896,
        (short) -25115, (short) -25122, (short) -25111,
        (short) -30728, (short) -30783, (short) -30725, (short) -24245, (short) -24248, (short) -24199,
        (short) -24674, (short) -24677, (short) -24680, (short) -32641, (short) -32647, (short) -32647, (short) -25557, (short) -25563, (short) -25557
    };

    // State machine keyed by the hashes of decoded strings.
    public static int computeMask() {
        int ref = 0;
        String flag = decode(0, 3, -24875);
        int tmp = 0;
        int mask = 0;
        int hash = 0;
        // Each pass hashes the current token, updates ref, tmp, mask or hash by the matching case
        // and decodes the next token; only case 1741705 leaves the loop, returning mask as it
        // stands.
        while (true) {
            switch (StringUtil.hash(flag)) {
                case 1738225:
                    hash = StringUtil.hash(decode(6, 9, -26581));
                    flag = decode(9, 12, -25847);
                    continue;
                case 1741705:
                    return mask;
                case 1742157:
                    // Clears the 0x1a9080 bits of mask, and the remainder is ORed with ref in case
                    // 1752367.
                    tmp = mask & ~0x1a9080;
                    flag = decode(21, 24, -31079);
                    continue;
                case 1747841:
                    ref = mask & hash;
                    flag = decode(12, 15, -32483);
                    continue;
                case 1752367:
                    mask = ref | tmp;
                    flag = decode(15, 18, -22639);
                    continue;
                case 1753446:
                    mask = 1740928;
                    flag = decode(18, 21, -26242);
                    continue;
                default:
                    mask = ~hash;
                    flag = decode(3, 6, -24179);
                    continue;
            }
        }
    }

    public static String getConstantA() {
        String result = null;
        if (ReflectionUtils.computeFlags() <= 0) {
            result = decode(24, 27, -25911);
        }
        return result;
    }

    public static Field[] getDeclaredFields(Object clazzObj) {
        Field[] fields = null;
        if (ReflectionUtils.computeFlags() <= 0) {
            fields = ((Class<?>) clazzObj).getDeclaredFields();
        }
        return fields;
    }

    public static boolean enabled;

    public static Class getReturnType(Object methodObj) {
        Class returnType = null;
        if (TextDecryptor.getDecodeIndex() > 0) {
            returnType = ((Method) methodObj).getReturnType();
        }
        return returnType;
    }

    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < chars.length; i++) {
            int v = shorts[start + i];
            // The expression keeps each bit set in exactly one of v and key, which is v ^ key; for
            // v = 5 and key = 3 it gives 6.
            chars[i] = (char) ((v & ~key) | (~v & key));
        }
        return new String(chars);
    }

    public static boolean stringEquals(Object s1, Object s2) {
        boolean result = false;
        if (TextDecryptor.getDecodeIndex() > 0) {
            // s1 must be a String once the guard passes, while s2 may be null or any type, for
            // which equals gives false.
            result = ((String) s1).equals(s2);
        }
        return result;
    }

    public static String builderToString(Object builderObj) {
        String text = null;
        if (TextDecryptor.getDecodeIndex() > 0) {
            text = ((StringBuilder) builderObj).toString();
        }
        return text;
    }
}
