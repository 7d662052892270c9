/*
 * Holds a 24-entry short table, a private XOR decoder over slices of it, and computeMask, which
 * starts from one decoded token and keeps choosing the next one from the hash of the current
 * token. ReflectionUtils gates findMethod, getFieldType, getConstantA and getConstantC on the sign
 * of computeMask's result. decodeShorts applies the same XOR to any caller's array. initialized is
 * set to true here and not read in this file.
 */
package modder.hub;

/** Helper methods for dealing with encoded strings and bit flags. */
public class StringFlags {

    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (encodedData[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * computeMask reads all eight three-entry slices, index 9 to 12 as input to StringUtil.hash
     * and the rest as tokens.
     */
    private static short[] encodedData = {
        (short) -31075, (short) -31062, (short) -31083,
        (short) -29177, (short) -29136, (short) -29171,
        (short) -25922, (short) -25979, (short) -25976,
        (short) -27170, (short) -27156, (short) -27171,
        (short) -26642, (short) -26669, (short) -26652,
        (short) -26987, (short) -26992, (short) -26967,
        (short) -27504, (short) -27489, (short) -27489,
        (short) -31265, (short) -31271, (short) -31275
    };

    public static boolean initialized = true;

    /**
     * Compute a mask through a state machine keyed by the hashes of decoded strings.
     */
    public static int computeMask() {
        int flagA = 0;
        String path = decode(0, 3, -32655);
        int flagB = 0;
        int result = 0;
        int flagC = 0;
        while (true) {
            // Hashes with no case take the default branch, which ORs flagA and flagB into result;
            // only case 1744167 returns, so the loop ends only when a decoded token hashes to that
            // value.
            switch (StringUtil.hash(path)) {
                case 1738407:
                    result = ~flagC;
                    path = decode(21, 24, -31997);
                    continue;
                case 1743640:
                    // Keeps the bits of result outside 0x1a950b, to be ORed with flagA in the
                    // default branch.
                    flagB = result & ~0x1a950b;
                    path = decode(18, 21, -28041);
                    continue;
                case 1744167:
                    return result;
                case 1751547:
                    flagA = result & flagC;
                    path = decode(6, 9, -25518);
                    continue;
                case 1754663:
                    result = 1742091;
                    path = decode(15, 18, -28559);
                    continue;
                case 1759061:
                    flagC = StringUtil.hash(decode(9, 12, -27900));
                    path = decode(12, 15, -28360);
                    continue;
                default:
                    result = flagA | flagB;
                    path = decode(3, 6, -30501);
                    continue;
            }
        }
    }

    /**
     * The expression equals v ^ key, the same as in ReflectionUtils.decodeShorts. For example, v =
     * 12 and key = 10 gives 6.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < chars.length; i++) {
            int v = shorts[start + i];
            chars[i] = (char) ((v & ~key) | (~v & key));
        }
        return new String(chars);
    }
}
