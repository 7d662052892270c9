/*
 * Supplies one constant string kept as XOR-masked shorts and rebuilt by text().
 */
package modder.hub;

public class ConfigStrings {
    private static short[] table = new short[]{-451, -453, -454, -449, -452, -456, -451, -449, -459, -453, -449, -450, -456};
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 


    public static String text() {
        // Covers all 13 table entries, so each call builds a new 13-character string.
        return decode( 0, 13, -500);
    }
}
