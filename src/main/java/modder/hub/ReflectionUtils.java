/*
 * Reflection wrappers in the same guarded style: each public method except computeFlags and
 * decodeShorts makes its call only when a sign test on ShortStringCodec.offset(), computeFlags(),
 * StringFlags.computeMask() or TextDecryptor.getDecodeIndex() passes, and returns null otherwise.
 * findMethod and findField hand their cast arguments to CodeStringUtil for the search.
 * computeFlags loops over hashed tokens decoded from encodedData and also serves as the guard for
 * invokeMethod and for MemberInspector's getConstantA and getDeclaredFields. The three getConstant
 * methods decode fixed slices of encodedData.
 */
package modder.hub;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/** Обёртка над рефлексией. */
public class ReflectionUtils {

    /**
     * Returns the declared methods only when ShortStringCodec.offset() is zero or less.
     * Otherwise it returns null, so callers must handle null. A non-Class argument throws
     * ClassCastException.
     */
    public static Method[] getDeclaredMethods(Object clazzObj) {
        Method[] methods = null;
        if (ShortStringCodec.offset() <= 0) {
            methods = ((Class<?>) clazzObj).getDeclaredMethods();
        }
        return methods;
    }

    public static int magicNumber = 92;

    public static Object invokeMethod(Object methodObj, Object targetObj, Object argsObj) throws IllegalAccessException, InvocationTargetException {
        Object result = null;
        // computeFlags() must be strictly negative here, unlike the zero-or-less test
        // MemberInspector applies to the same method; argsObj must be an Object[] or null, and
        // exceptions from the invoked method arrive wrapped in InvocationTargetException.
        if (computeFlags() < 0) {
            result = ((Method) methodObj).invoke(targetObj, (Object[]) argsObj);
        }
        return result;
    }

    public static String getClassName(Object clazzObj) {
        String name = null;
        if (ShortStringCodec.offset() < 0) {
            name = ((Class<?>) clazzObj).getName();
        }
        return name;
    }

    public static Method[] getMethods(Object clazzObj) {
        Method[] methods = null;
        if (TextDecryptor.getDecodeIndex() > 0) {
            methods = ((Class<?>) clazzObj).getMethods();
        }
        return methods;
    }

    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (encodedData[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Read by decode in three-entry slices: computeFlags uses indices 6 to 30, getConstantA 0 to
     * 3, getConstantB 3 to 6 and getConstantC 30 to 33.
     */
    private static short[] encodedData = {
        (short) 5530, (short) 5539, (short) 5532,
        (short) 12095, (short) 12035, (short) 12085,
        (short) 17428, (short) 17433, (short) 17445,
        (short) 20431, (short) 20470, (short) 20467,
        (short) 19439, (short) 19437, (short) 19409,
        (short) 21992, (short) 21982, (short) 21992, (short) 21943, (short) 21896, (short) 21946,
        (short) 18279, (short) 18276, (short) 18276,
        (short) 19313, (short) 19320, (short) 19269, (short) 24749, (short) 24751, (short) 24742,
        (short) -15606, (short) -15606, (short) -15561
    };

    public static Method findMethod(Object classNameObj, Object methodsObj, Object methodNameObj, Object returnTypeObj, Object parameterTypesObj) throws NoSuchMethodException {
        Method method = null;
        // The casts are passed unchanged to CodeStringUtil.searchMethod, whose
        // NoSuchMethodException propagates; returnTypeObj is taken as a String, not a Class.
        if (StringFlags.computeMask() <= 0) {
            method = CodeStringUtil.searchMethod((String) classNameObj, (Method[]) methodsObj, (String) methodNameObj, (String) returnTypeObj, (String[]) parameterTypesObj);
        }
        return method;
    }

    public static String getConstantA() {
        String constantA = null;
        if (StringFlags.computeMask() < 0) {
            constantA = decode(0, 3, 4933);
        }
        return constantA;
    }

    public static String getConstantB() {
        String constantB = null;
        if (TextDecryptor.getDecodeIndex() > 0) {
            constantB = decode(3, 6, 10708);
        }
        return constantB;
    }

    // State machine keyed by the hashes of decoded strings.
    public static int computeFlags() {
        // Each pass chooses the next token from the hash of the current one, and hashes with no
        // case fall to the default branch. The method returns only when a hash matches the
        // returning case, so changing encodedData, a key or StringUtil.hash can keep the loop from
        // ending.
        int a = 0;
        // The loop starts from slice 6 to 9; every other slice is reached only through the cases
        // below.
        String token = decode(6, 9, 17091);
        int b = 0;
        int d = 0;
        int c = 0;
        while (true) {
            switch (StringUtil.hash(token)) {
                case 1738851:
                    // c holds the hash of a decoded string rather than a token and is read only by
                    // ~c and by d & c in the default branch.
                    c = StringUtil.hash(decode(21, 24, 16827));
                    token = decode(24, 27, 19865);
                    continue;
                case 1739053:
                    // Keeps the bits of d outside 0x1a9bad, which case 1740958 then ORs with a.
                    b = d & ~0x1a9bad;
                    token = decode(18, 21, 21344);
                    continue;
                case 1739273:
                    d = 1743789;
                    token = decode(27, 30, 26189);
                    continue;
                case 1740958:
                    d = a | b;
                    token = decode(12, 15, 19725);
                    continue;
                case 1749598:
                    return d;
                case 1755395:
                    d = ~c;
                    token = decode(15, 18, 21311);
                    continue;
                default:
                    a = d & c;
                    token = decode(9, 12, 18710);
                    continue;
            }
        }
    }

    /**
     * The expression is bitwise v ^ xorVal, and the char cast keeps the low 16 bits, so sign
     * extension of negative shorts does not change the result; v = -1 and xorVal = 1 give 0xFFFE.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int xorVal) {
        char[] chars = new char[len];
        for (int i = 0; i < chars.length; i++) {
            int v = shorts[start + i];
            chars[i] = (char) ((v & ~xorVal) | (~v & xorVal));
        }
        return new String(chars);
    }

    public static Object findField(Object classNameObj, Object fieldNameObj, Object fieldsObj) {
        Object field = null;
        // Uses the same zero-or-less test as getDeclaredMethods, so a zero offset() still reaches
        // CodeStringUtil.searchField; its result is returned as Object without a cast.
        if (ShortStringCodec.offset() <= 0) {
            field = CodeStringUtil.searchField((String) classNameObj, (String) fieldNameObj, (Field[]) fieldsObj);
        }
        return field;
    }

    public static Class getFieldType(Object fieldObj) {
        Class fieldClass = null;
        if (StringFlags.computeMask() <= 0) {
            fieldClass = ((Field) fieldObj).getType();
        }
        return fieldClass;
    }

    public static String getConstantC() {
        String constantC = null;
        // Decodes the last slice when StringFlags.computeMask() is zero or less, whereas
        // getConstantA needs it strictly negative.
        if (StringFlags.computeMask() <= 0) {
            constantC = decode(30, 33, -14872);
        }
        return constantC;
    }

    /**
     * Returns null whenever TextDecryptor.getDecodeIndex() is not positive, even if the list holds the
     * element. An out-of-range index throws only when the guard passes.
     */
    public static Object getListElement(Object listObj, int index) {
        Object element = null;
        if (TextDecryptor.getDecodeIndex() > 0) {
            element = ((List<?>) listObj).get(index);
        }
        return element;
    }
}
