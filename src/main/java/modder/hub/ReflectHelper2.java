/*
 * Wraps a few reflection steps: reading a Field's name or declaring class, unwrapping the cause of
 * an InvocationTargetException, and looking up a declared method through NativeBridge. Each step
 * runs only when an integer check from another class passes, and returns null otherwise. Short
 * strings are rebuilt from shortTable three chars at a time by XOR with a per-call key.
 * computeFlags runs a state loop whose next step is picked by hashing such a string, so its result
 * comes only from constants and String.hashCode.
 */
package modder.hub;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ReflectHelper2 {
    public static boolean enabled = true;
    /**
     * Holds 33 values that decodeRange reads in three-element slices starting at 0, 3, 6 and so on
     * up to 30.
     */
    private static short[] shortTable = {19196, 19192, 19139, -10107, -10097, -10052, -23176, -23223, -23226, -2101, -2057, -2050, -5722, -5732, -5727, -2816, -2760, -2801, -11173, -11183, -11157, -7241, -7285, -7286, -7952, -7938, -7992, -3637, -3588, -3598, -1038, -1074, -1040};

    /**
     * Char i is shortTable[start + i] XOR key, cut to 16 bits; start must not exceed end, and end
     * must be at most 33, or an exception is thrown.
     */
    private static String decodeRange(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; idx++) {
            chars[idx] = (char) (shortTable[start + idx] ^ key);
        }
        return new String(chars);
    }

    public static String decodeFirstString() {
        if (StringFlags.computeMask() < 0) {
            return decodeRange(0, 3, 19476);
        }
        return null;
    }

    /**
     * Bit by bit, (v & ~k) | (~v & k) equals v ^ k, so this is the same XOR as decodeRange but
     * over any array, reading length values from offset.
     */
    public static String decodeShorts(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            short value = values[offset + idx];
            chars[idx] = (char) ((value & (~key)) | ((~value) & key));
        }
        return new String(chars);
    }

    /**
     * The four arguments are cast to Class, String, String and String[] before the call, so an
     * argument of the wrong type throws ClassCastException.
     */
    public static Object findDeclaredMethod(Object clazzObj, Object nameObj, Object returnTypeObj, Object parameterTypesObj) {
        if (computeFlags() >= 0) {
            return NativeBridge.findDeclaredMethod((Class) clazzObj, (String) nameObj, (String) returnTypeObj, (String[]) parameterTypesObj);
        }
        return null;
    }

    public static String decodeSecondString() {
        if (MemberInspector.computeMask() <= 0) {
            return decodeRange(3, 6, -8604);
        }
        return null;
    }

    public static String getFieldName(Object object) {
        if (MemberInspector.computeMask() <= 0) {
            return ((Field) object).getName();
        }
        return null;
    }

    /**
     * The test here is strict (< 0), while getFieldName accepts zero, so a mask of 0 gives null
     * here but a name there.
     */
    public static Throwable getInvocationTarget(Object object) {
        if (MemberInspector.computeMask() < 0) {
            return ((InvocationTargetException) object).getTargetException();
        }
        return null;
    }

    public static String decodeThirdString() {
        if (ShortStringDecoder.delta() <= 0) {
            return decodeRange(6, 9, -23634);
        }
        return null;
    }

    public static Class getDeclaringClass(Object object) {
        if (ShortStringDecoder.delta() < 0) {
            return ((Field) object).getDeclaringClass();
        }
        return null;
    }

    /**
     * Each pass hashes the current token, updates the locals in the matching case and decodes the
     * next token; the loop ends only in the case that returns value.
     */
    public static int computeFlags() {
        String token = decodeRange(9, 12, -3822);
        int flags = 0;
        int masked = 0;
        int value = 0;
        int mask = 0;
        while (true) {
            // String.hashCode is fixed by the Java language spec, so the same token always picks
            // the same case and every call takes the same path.
            switch (StringUtil.hash(token)) {
                case 1741103:
                    value = -1737911;
                    token = decodeRange(15, 18, -3097);
                    break;
                case 1741120:
                    mask = StringUtil.hash(decodeRange(18, 21, -11635));
                    token = decodeRange(21, 24, -6805);
                    break;
                case 1743837:
                    value = ~mask;
                    token = decodeRange(27, 30, -2281);
                    break;
                case 1744182:
                    masked = value & 1737910;
                    token = decodeRange(30, 33, -725);
                    break;
                case 1749359:
                    value = flags | masked;
                    token = decodeRange(24, 27, -6638);
                    break;
                case 1749968:
                    return value;
                default:
                    // The default branch also runs for any hash that matches no listed case.
                    flags = value & mask;
                    token = decodeRange(12, 15, -4284);
                    break;
            }
        }
    }
}
