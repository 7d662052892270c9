/*
 * Extends HashMap<String, String> and does all of its work in the constructor, which runs a loop
 * whose state is a short string produced by decode from a slice of cipherText. Each pass hashes
 * that state to pick a case, and the case does one of two things before decoding the next state.
 * It either gathers inputs for one of five keys or values, a short[] from
 * InvokeRunner.invoke(1723) plus ints unboxed from the objects array, or turns gathered inputs
 * into a String and hands a key and value to InvokeRunner.invoke(17964, this, ...). Locals carry
 * these inputs between passes, so each consuming case depends on an earlier filling case. The loop
 * ends only at the state whose case returns.
 */
package modder.hub;

import java.util.HashMap;

/**
 * Adds no public members beyond the constructor, so callers use instances only through the HashMap
 * interface.
 */
public class ConfigMap extends HashMap<String, String> {
    /**
     * Holds 56 values. The constructor's decode calls read the slices 0–3, 3–5, 5–8 and so on up
     * to 53–56. Together these slices cover every index exactly once, each is 2 or 3 long, and
     * each is XORed with its own key.
     */
    private static short[] cipherText = {7836, 7839, 7828, 8833,
            8833, 6027, 6022, 6027, 5965, 5960, 5960, 9438, 9433,
            2995, 2995, 4943, 4932, 4943, 4947, 4945, 4950,
            7922, 7880, 5032, 5034, 5032,
            7629, 7627, 7627, 8020, 8022, 8020, 4357, 4358, 4243,
            4269, 4267, 3371, 3361, 3356,
            5957, 5952, 4708, 4699, 4706, 78, 76, 74, 8167,
            8164, 351, 351, 345, 3419, 3416, 3411};
    private static final short[] cipherTable = {1122, 1093,
            1091, 1112, 1119, 1110, 1144, 1119, 1109, 1108,
            1097, 1150, 1092, 1093, 1150, 1111, 1139, 1118,
            1092, 1119, 1109, 1090, 1140, 1097, 1106, 1108,
            1089, 1093, 1112, 1118, 1119, 2756, 2787, 2811,
            2796, 2785, 2788, 2793, 2733, 2814, 2809, 2815,
            2788, 2787, 2794, 2733, 2786, 2813, 2792, 2815,
            2796, 2809, 2788, 2786, 2787, 2695, 860, 891,
            881, 880, 877, 858, 864, 865, 858, 883, 855,
            890, 864, 891, 881, 870, 848, 877, 886, 880,
            869, 865, 892, 890, 891, 2826, 2861, 2869,
            2850, 2863, 2858, 2855, 2915, 2863, 2858,
            2864, 2871, 2915, 2860, 2867, 2854, 2865, 2850,
            2871, 2858, 2860, 2861, 2889, 2837, 2854,
            2877, 2848, 2876, 2873, 2865, 2848, 2877, 2871,
            2833, 2860, 2871, 2865, 2852, 2848, 2877, 2875,
            2874, 831, 792, 768, 791, 794, 799, 786, 854,
            791, 772, 799, 770, 798, 795, 787, 770, 799, 789,
            791, 794, 854, 793, 774, 787, 772, 791, 770,
            799, 793, 792, 892, 1969, 1930, 1938, 1949, 1946,
            1933, 1977, 1936, 1933, 1938, 1950, 1931, 1978,
            1927, 1948, 1946, 1935, 1931, 1942, 1936, 1937,
            1204, 1171, 1163, 1180, 1169, 1172, 1177, 1245,
            1161, 1170, 1203, 1160, 1168, 1183, 1176, 1167,
            1245, 1183, 1169, 1170, 1182, 1174, 1245, 1170,
            1165, 1176, 1167, 1180, 1161, 1172, 1170, 1171,
            1271, 1531, 1497, 1486, 1491, 1484, 1491, 1486,
            1475, 1524, 1493, 1486, 1532, 1493, 1487, 1492,
            1502, 1535, 1474, 1497, 1503, 1482, 1486, 1491,
            1493, 1492, 765, 730, 706, 725, 728, 733, 720,
            660, 733, 730, 704, 721, 730, 704, 660, 731, 708,
            721, 710, 725, 704, 733, 731, 730, 702};

    /**
     * Declares Throwable, so any exception from an InvokeRunner call, a cast or decode leaves the
     * constructor and no instance is produced.
     */
    public ConfigMap() throws Throwable {
        super();
        // All 29 slots, indices 0 to 28, are set below in scattered order, and each slot is read
        // by exactly one case. A slot is never used directly: it is always passed to
        // InvokeRunner.invoke(3513, slot, new Object[0]) and the result is cast to Integer.
        Object[] objects = new Object[29];
        objects[2] = new Integer(6730835);
        objects[18] = new Integer(1990866);
        objects[25] = new Integer(8759262);
        objects[3] = new Integer(5557088);
        objects[6] = new Integer(2960497);
        objects[13] = new Integer(6864325);
        objects[15] = new Integer(2745069);
        objects[10] = new Integer(7920737);
        objects[27] = new Integer(2925913);
        objects[16] = new Integer(8581639);
        objects[17] = new Integer(9662306);
        objects[24] = new Integer(3355876);
        objects[11] = new Integer(9630588);
        objects[23] = new Integer(1691975);
        objects[7] = new Integer(9054652);
        objects[14] = new Integer(4269908);
        objects[20] = new Integer(9115136);
        objects[8] = new Integer(7200675);
        objects[22] = new Integer(2042190);
        objects[5] = new Integer(9070568);
        objects[19] = new Integer(9291752);
        objects[0] = new Integer(831998);
        objects[28] = new Integer(9785382);
        objects[9] = new Integer(1332474);
        objects[1] = new Integer(2324882);
        objects[12] = new Integer(5975145);
        objects[4] = new Integer(6056059);
        objects[21] = new Integer(6752341);
        objects[26] = new Integer(2666986);
        // The starting state is three chars taken from cipherText[0], [1] and [2], each XORed with
        // 6268. Every later state is another fixed slice, so the path through the cases follows
        // from cipherText and the keys written in each decode call.
        String decodedString = decode(0, 3, 6268);
        // Working state for the five pairs, numbered 1 to 5 in the names. These start at null or 0
        // and keep those values until their filling case runs, which is why a filling case must
        // come before the case that reads the same names.
        int key1End = 0;
        int key1Mask = 0;
        short[] keyData1 = null;
        int value1Mask = 0;
        short[] valueData1 = null;
        String key1 = null;
        int key2Start = 0;
        int key2Mask = 0;
        short[] keyData2 = null;
        int value2Mask = 0;
        short[] valueData2 = null;
        String key2 = null;
        short[] keyData3 = null;
        int value2End = 0;
        int value2Start = 0;
        short[] valueData3 = null;
        String key3 = null;
        int key3Mask = 0;
        short[] keyData4 = null;
        int value3Start = 0;
        int value3Mask = 0;
        int key4End = 0;
        int key4Start = 0;
        int key4Mask = 0;
        int value4Mask = 0;
        short[] valueData4 = null;
        String key4 = null;
        int key5Start = 0;
        int key5Mask = 0;
        short[] keyData5 = null;
        int value5Mask = 0;
        short[] valueData5 = null;
        String key5 = null;
        int value5End = 0;
        int value5Start = 0;
        // State machine that decodes five key/value pairs into this map.
        while (true) {
            // StringUtil.hash of the current state is XORed with 0x1ac261 to give the case label.
            // A branch that continues without assigning decodedString keeps the same label, so
            // that case runs again on the next pass.
            switch (StringUtil.hash(decodedString) ^ 0x1ac261) {
                case 65: {
                    int end = (Integer) InvokeRunner.invoke(3513, objects[2], new Object[0]);
                    // The forms ~a & m | ~m & a and a & ~m | ~a & m both equal a ^ m, so each
                    // index passed on is a stored int XORed with a constant. For example, end =
                    // 0x66b44c yields 0, and end = 0 yields 0x66b44c. The value for key3 takes
                    // valueData3, value3Start and value3Mask from case 26790.
                    InvokeRunner.invoke(17964, this,
                            new Object[]{key3,
                            InvokeRunner.invoke(82087, null,
                            new Object[]{valueData3, Integer.valueOf(~value3Start & 0x6ddfd8 | ~0x6ddfd8 & value3Start),
                            Integer.valueOf(end & ~0x66b44c | ~end & 0x66b44c),
                            Integer.valueOf(~value3Mask & 0x412422 | ~0x412422 & value3Mask)})});
                    // keyData4 is only consumed at 28677, together with the three ints that
                    // 1710471 fills.
                    keyData4 = (short[]) InvokeRunner.invoke(1723);
                    // Both branches assign a new state; the sign of offset() only chooses whether
                    // slice 3–5 or slice 21–23 comes next.
                    if (ShortStringCodec.offset() >= 0) {
                        decodedString = decode(3, 5, 9310);
                        continue;
                    }
                    decodedString = decode(21, 23, 6189);
                    continue;
                }
                case 933: {
                    // The final slice, 53–56, is reached only when getDecodeIndex() is positive.
                    // Otherwise the call is made again and this case repeats.
                    if (TextDecryptor.getDecodeIndex() <= 0) {
                        TextDecryptor.getDecodeIndex();
                        continue;
                    }
                    decodedString = decode(53, 56, 3003);
                    continue;
                }
                case 1830: {
                    int start = (Integer) InvokeRunner.invoke(3513, objects[18], new Object[0]);
                    int end = (Integer) InvokeRunner.invoke(3513, objects[6], new Object[0]);
                    // For pair 1's value, valueData1 and value1Mask come from 1711868, while start
                    // and end are read here from objects[18] and objects[6].
                    InvokeRunner.invoke(17964, this,
                            new Object[]{key1,
                            InvokeRunner.invoke(73611, null,
                            new Object[]{valueData1, Integer.valueOf(start & ~0x1e60cd | ~start & 0x1e60cd),
                            Integer.valueOf(end & ~0x2d2c68 | ~end & 0x2d2c68),
                            Integer.valueOf(~value1Mask & 0x54c1ed | ~0x54c1ed & value1Mask)})});
                    // When delta() is non-negative, decodedString is left unchanged, so this case,
                    // including its invoke(17964, ...) call, runs again on the next pass.
                    if (ShortStringDecoder.delta() < 0) {
                        decodedString = decode(37, 40, 3011);
                    }
                    continue;
                }
                case 1960: {
                    int start = (Integer) InvokeRunner.invoke(3513, objects[23], new Object[0]);
                    int end = (Integer) InvokeRunner.invoke(3513, objects[24], new Object[0]);
                    // key3 combines keyData3 and key3Mask, both set at 1711866, with the start and
                    // end read just above.
                    key3 = (String) InvokeRunner.invoke(82087, null,
                            new Object[]{keyData3, Integer.valueOf(start & ~0x19d12f | ~start & 0x19d12f),
                            Integer.valueOf(end & ~0x3334f7 | ~end & 0x3334f7),
                            Integer.valueOf(~key3Mask & 0x92f828 | ~0x92f828 & key3Mask)});
                    decodedString = decode(42, 45, 5252);
                    continue;
                }
                case 2884: {
                    // Fills every input for pair 2's key except end, which 3050 reads from
                    // objects[19].
                    keyData2 = (short[]) InvokeRunner.invoke(1723);
                    key2Mask = (Integer) InvokeRunner.invoke(3513, objects[16], new Object[0]);
                    key2Start = (Integer) InvokeRunner.invoke(3513, objects[15], new Object[0]);
                    // A non-negative delta() leaves the state unchanged, so keyData2 and both ints
                    // are fetched again on the next pass.
                    if (ShortStringDecoder.delta() >= 0) {
                        TextDecryptorV2.decryptedLength();
                        continue;
                    }
                    decodedString = decode(5, 8, 4451);
                    continue;
                }
                case 3050: {
                    int end = (Integer) InvokeRunner.invoke(3513, objects[19], new Object[0]);
                    key2 = (String) InvokeRunner.invoke(82087, null,
                            new Object[]{keyData2, Integer.valueOf(~key2Start & 0x29e2d5 | ~0x29e2d5 & key2Start),
                            Integer.valueOf(end & ~0x8dc7f1 | ~end & 0x8dc7f1),
                            Integer.valueOf(~key2Mask & 0x82f112 | ~0x82f112 & key2Mask)});
                    valueData2 = (short[]) InvokeRunner.invoke(1723);
                    if (ShortStringCodec.offset() >= 0) {
                        decodedString = decode(32, 34, 6119);
                        continue;
                    }
                    decodedString = decode(34, 37, 5708);
                    continue;
                }
                case 25892: {
                    // All three ints for pair 2's value are read here. 1711866 consumes them
                    // together with valueData2, which is fetched at 3050.
                    value2Mask = (Integer) InvokeRunner.invoke(3513, objects[10], new Object[0]);
                    value2Start = (Integer) InvokeRunner.invoke(3513, objects[27], new Object[0]);
                    value2End = (Integer) InvokeRunner.invoke(3513, objects[17], new Object[0]);
                    decodedString = decode(40, 42, 4512);
                    continue;
                }
                case 26790: {
                    valueData3 = (short[]) InvokeRunner.invoke(1723);
                    value3Mask = (Integer) InvokeRunner.invoke(3513, objects[14], new Object[0]);
                    value3Start = (Integer) InvokeRunner.invoke(3513, objects[8], new Object[0]);
                    if (TextDecryptor.getDecodeIndex() <= 0) {
                        StringUtil.flags();
                        continue;
                    }
                    decodedString = decode(50, 53, 1977);
                    continue;
                }
                case 26916: {
                    // These inputs feed key1 at 1711868. That case does not read a start index,
                    // because it passes a literal 0.
                    keyData1 = (short[]) InvokeRunner.invoke(1723);
                    key1Mask = (Integer) InvokeRunner.invoke(3513, objects[13], new Object[0]);
                    key1End = (Integer) InvokeRunner.invoke(3513, objects[25], new Object[0]);
                    if (TextDecryptor.getDecodeIndex() <= 0) {
                        StringUtil.flags();
                        continue;
                    }
                    decodedString = decode(11, 13, 8763);
                    continue;
                }
                case 28677: {
                    // key4 is built entirely from stored state: keyData4 from case 65, and
                    // key4Start, key4End and key4Mask from 1710471.
                    key4 = (String) InvokeRunner.invoke(73611, null,
                            new Object[]{keyData4, Integer.valueOf(~key4Start & 0x8a2926 | ~0x8a2926 & key4Start),
                            Integer.valueOf(~key4End & 0x955033 | ~0x955033 & key4End),
                            Integer.valueOf(~key4Mask & 0x8b11ff | ~0x8b11ff & key4Mask)});
                    valueData4 = (short[]) InvokeRunner.invoke(1723);
                    value4Mask = (Integer) InvokeRunner.invoke(3513, objects[9], new Object[0]);
                    // A non-negative delta() keeps the state, so keyData5 is not reached and this
                    // case repeats.
                    if (ShortStringDecoder.delta() >= 0) {
                        continue;
                    }
                    decodedString = decode(45, 48, 1708);
                    continue;
                }
                case 28681: {
                    int start = (Integer) InvokeRunner.invoke(3513, objects[5], new Object[0]);
                    int end = (Integer) InvokeRunner.invoke(3513, objects[0], new Object[0]);
                    InvokeRunner.invoke(17964, this,
                            new Object[]{key4,
                            InvokeRunner.invoke(82087, null,
                            new Object[]{valueData4, Integer.valueOf(start & ~0x8a6747 | ~start & 0x8a6747),
                            Integer.valueOf(end & ~0xcb1df | ~end & 0xcb1df),
                            Integer.valueOf(~value4Mask & 0x145007 | ~0x145007 & value4Mask)})});
                    decodedString = decode(8, 11, 4521);
                    continue;
                }
                case 29737: {
                    value5Mask = (Integer) InvokeRunner.invoke(3513, objects[4], new Object[0]);
                    value5Start = (Integer) InvokeRunner.invoke(3513, objects[12], new Object[0]);
                    value5End = (Integer) InvokeRunner.invoke(3513, objects[26], new Object[0]);
                    decodedString = decode(48, 50, 6405);
                    continue;
                }
                // This is the only exit from the loop, so the constructor returns normally only
                // after reaching this state.
                case 30079: {
                    return;
                }
                case 30821: {
                    keyData5 = (short[]) InvokeRunner.invoke(1723);
                    key5Mask = (Integer) InvokeRunner.invoke(3513, objects[22], new Object[0]);
                    key5Start = (Integer) InvokeRunner.invoke(3513, objects[1], new Object[0]);
                    if (TextDecryptor.getDecodeIndex() <= 0) {
                        TextDecryptorV2.decryptedLength();
                        continue;
                    }
                    decodedString = decode(13, 15, 3436);
                    continue;
                }
                case 1710465: {
                    int end = (Integer) InvokeRunner.invoke(3513, objects[21], new Object[0]);
                    // key5 combines keyData5, key5Start and key5Mask from 30821 with the end read
                    // just above from objects[21]. valueData5 is then fetched for use at 1711710.
                    key5 = (String) InvokeRunner.invoke(69450, null,
                            new Object[]{keyData5, Integer.valueOf(~key5Start & 0x237942 | ~0x237942 & key5Start),
                            Integer.valueOf(end & ~0x67084c | ~end & 0x67084c),
                            Integer.valueOf(~key5Mask & 0x1f2cf4 | ~0x1f2cf4 & key5Mask)});
                    valueData5 = (short[]) InvokeRunner.invoke(1723);
                    decodedString = decode(18, 21, 5552);
                    continue;
                }
                case 1710471: {
                    key4Mask = (Integer) InvokeRunner.invoke(3513, objects[20], new Object[0]);
                    key4Start = (Integer) InvokeRunner.invoke(3513, objects[7], new Object[0]);
                    key4End = (Integer) InvokeRunner.invoke(3513, objects[28], new Object[0]);
                    decodedString = decode(23, 26, 5450);
                    continue;
                }
                case 1711710: {
                    // Pair 5's value takes valueData5 from 1710465, and its start, end and mask
                    // from 29737, so both of those cases must come before this one.
                    InvokeRunner.invoke(17964, this,
                            new Object[]{key5,
                            InvokeRunner.invoke(4816, null,
                            new Object[]{valueData5, Integer.valueOf(~value5Start & 0x5b2c80 | ~0x5b2c80 & value5Start),
                            Integer.valueOf(~value5End & 0x28b1f3 | ~0x28b1f3 & value5End),
                            Integer.valueOf(~value5Mask & 0x5c6acf | ~0x5c6acf & value5Mask)})});
                    decodedString = decode(15, 18, 5548);
                    continue;
                }
                case 1711866: {
                    InvokeRunner.invoke(17964, this,
                            new Object[]{key2,
                            InvokeRunner.invoke(82087, null,
                            new Object[]{valueData2, Integer.valueOf(~value2Start & 0x2ca508 | ~0x2ca508 & value2Start),
                            Integer.valueOf(~value2End & 0x936f75 | ~0x936f75 & value2End),
                            Integer.valueOf(~value2Mask & 0x78d722 | ~0x78d722 & value2Mask)})});
                    keyData3 = (short[]) InvokeRunner.invoke(1723);
                    key3Mask = (Integer) InvokeRunner.invoke(3513, objects[11], new Object[0]);
                    // A non-zero flags() keeps the state, so this case repeats, including the
                    // invoke(17964, ...) call for key2 and the fetch of keyData3.
                    if (StringUtil.flags() != 0) {
                        TextDecryptor.getDecodeIndex();
                        continue;
                    }
                    decodedString = decode(29, 32, 6579);
                    continue;
                }
                case 1711868: {
                    // This is the only conversion whose start index is a literal 0 rather than a
                    // stored int XORed with a constant. key1End and key1Mask come from 26916.
                    key1 = (String) InvokeRunner.invoke(73611, null,
                            new Object[]{keyData1, Integer.valueOf(0), Integer.valueOf(~key1End & 0x85a7c1 | ~0x85a7c1 & key1End),
                            Integer.valueOf(~key1Mask & 0x68b9f4 | ~0x68b9f4 & key1Mask)});
                    valueData1 = (short[]) InvokeRunner.invoke(1723);
                    value1Mask = (Integer) InvokeRunner.invoke(3513, objects[3], new Object[0]);
                    decodedString = decode(26, 29, 6954);
                    continue;
                }
                // An unmatched label keeps decodedString, so the same hash is computed again on
                // every pass.
                default: {
                    continue;
                }
            }
        }
    }

    // XORs a slice of cipherText with the given key.
    private static String decode(int start, int end, int key) {
        // The result's length is end - start. Equal bounds give an empty string, end < start throws
        // NegativeArraySizeException, and end past 56 throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[end - start];
        // Each char is cipherText[start + i] XORed with key. Every value in cipherText and every
        // key used here is below 16384, so the XOR fits in a char and the cast keeps it unchanged.
        // For example, decode(3, 5, 9310) fills two chars from cipherText[3] and cipherText[4].
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) (cipherText[start + i] ^ key);
        }
        return new String(chars);
    }
}
