/*
 * Handles uncaught exceptions by building an Intent for DebugActivity inside a hash-switched state
 * loop. Four Integer constants are stored in an Object array. Each is read back through call 3513,
 * XOR-masked, and passed to later InvokeRunner calls along with the intent, a short array and the
 * thrown exception. The loop exits only at its returning case, and anything thrown in the meantime
 * leaves through rethrow.
 */
package modder.hub;

import android.content.Context;
import android.content.Intent;

import com.my.newproject11.DebugActivity;
import com.my.newproject11.SketchApplication;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    final SketchApplication application;
    
    /**
     * Masked characters for every state key, and decode takes slices of two or three entries from
     * it.
     */
    private static short[] table = new short[]{-31428, -31486, -31484, -32534, -32537, -32530, -17496, -17491, -17496, -25047, -25048, -25044, -28073, -28080, -28078, -29762, -29763, -29768, -31262, -31253, -30678, -30674, -30683, -26258, -26258, -26258, -24915, -24920, -24918, -25402, -25402, -18230, -18229, -18239, -18047, -17990, -17990, -28242, -28241, -28247, -32475, -32478, -32473, -26443, -26447, -26443, -18349, -18346, -18346, -27272, -27265, -27327, -29425, -29431, -29429, -17761, -17762, -17767, -25172, -25170, -25175, -28026, -28030, -16601, -16605, -16607, -24872, -24866, -26056, -26051, -26055, -26813, -26755, -26757};
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 
    private static final short[] lookupTable = {842, 861, 861, 832, 861};

    public CrashReporter(SketchApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
		try {
			// State machine driven by decoded keys until a terminal state returns.
			String state = decode( 0, 3, -31773);
			// These locals live across passes, so a case reads values that earlier cases set. The
			// array must be allocated by case 1735672 before any case stores into it, or the store
			// throws NullPointerException.
			Object[] array = null;
			Intent intent = null;
			int intentValue = 0;
			short[] baseTitle = null;
			int keyValue = 0;
			int endValue = 0;
			int codeValue = 0;
			while (true) {
				// The result is compared with this class's case labels, and an unmatched value
				// loops again with the state unchanged.
				switch (StringUtil.hash(state) ^ 0xdcbd) {
					case 35:
						InvokeRunner.invoke(37140, InvokeRunner.invoke(91194, this), new Object[]{intent});
						if (TextDecryptor.getDecodeIndex() <= 0) {
							ShortStringDecoder.delta();
							continue;
						}
						state = decode( 37, 40, -26805);
						continue;
					case 92:
						state = ShortStringDecoder.delta() >= 0 ? decode( 68, 71, -25381) : decode( 71, 74, -28260);
						continue;
					case 97:
						array[0] = new Integer(5532690);
						state = ShortStringDecoder.delta() >= 0 ? decode( 55, 58, -17287) : decode( 58, 61, -25784);
						continue;
					case 1885:
						// Calls 3513 on the boxed Integer and unboxes its result, which stays
						// masked until it is XOR-ed with a constant where it is used.
						endValue = (Integer) InvokeRunner.invoke(3513, array[1], new Object[0]);
						state = decode( 34, 37, -16539);
						continue;
					case 1710385:
						array[1] = new Integer(2113854);
						if (ShortStringCodec.offset() < 0) {
							state = decode( 61, 63, -27551);
						}
						continue;
					case 1710552:
						// The expression ~a & m | ~m & a equals a ^ m. With a = 6 and m = 3, ~6 &
						// 3 is 1, ~3 & 6 is 4, and 1 | 4 is 5, which is the same as 6 ^ 3. The
						// same pattern is applied to intentValue, endValue and keyValue.
						InvokeRunner.invoke(99038, null, new Object[]{Integer.valueOf(~codeValue & 0x546c13 | ~0x546c13 & codeValue)});
						if (TextDecryptor.getDecodeIndex() > 0) {
							state = decode( 63, 66, -17982);
						}
						continue;
					case 1711417:
						if (ShortStringCodec.offset() < 0) {
							state = decode( 40, 43, -30784);
						}
						continue;
					case 1711476:
						state = decode( 49, 52, -27746);
						continue;
					case 1711871:
						// The state moves on only when getDecodeIndex() is positive, so otherwise
						// this call repeats on the next pass.
						InvokeRunner.invoke(8882, intent, new Object[]{Integer.valueOf(~intentValue & 0x3f2650 | ~0x3f2650 & intentValue)});
						if (TextDecryptor.getDecodeIndex() <= 0) {
							TextDecryptor.getDecodeIndex();
							continue;
						}
						state = decode( 31, 34, -16855);
						continue;
					case 1728855:
						// The Context comes from call 60882 on the object that call 91194 returns
						// for this, and case 35 later hands the intent to that same kind of
						// receiver.
						intent = new Intent((Context) InvokeRunner.invoke(60882, InvokeRunner.invoke(91194, this), new Object[0]), DebugActivity.class);
						if (TextDecryptor.getDecodeIndex() > 0) {
							state = decode( 12, 15, -27467);
						}
						continue;
					case 1728890:
						return;
					case 1729182:
						InvokeRunner.invoke(30009, null, new Object[]{InvokeRunner.invoke(81319, null, new Object[0])});
						state = decode( 52, 55, -29716);
						continue;
					case 1729913:
						// Call 42054 on the intent receives two values: the result of call 69450
						// on baseTitle with start 0 and the two XOR-ed values, and the result of
						// call 27417 on the thrown exception.
						InvokeRunner.invoke(42054, intent, new Object[]{InvokeRunner.invoke(69450, null, new Object[]{baseTitle, Integer.valueOf(0), Integer.valueOf(~endValue & 0x20413b | ~0x20413b & endValue), Integer.valueOf(~keyValue & 0x79a864 | ~0x79a864 & keyValue)}), InvokeRunner.invoke(27417, null, new Object[]{e})});
						if (ShortStringDecoder.delta() < 0) {
							state = decode( 66, 68, -26563);
						}
						continue;
					case 1730082:
						state = TextDecryptor.getDecodeIndex() <= 0 ? decode( 3, 6, -31217) : decode( 6, 9, -17074);
						continue;
					case 1731192:
						codeValue = (Integer) InvokeRunner.invoke(3513, array[0], new Object[0]);
						state = decode( 26, 29, -26550);
						continue;
					case 1731284:
						// The cast throws ClassCastException if call 74521 returns anything other
						// than a short array.
						baseTitle = (short[]) InvokeRunner.invoke(74521);
						if (StringUtil.flags() != 0) {
							state = decode( 43, 46, -25002);
							continue;
						}
						state = decode( 46, 49, -16719);
						continue;
					case 1732537:
						intentValue = (Integer) InvokeRunner.invoke(3513, array[3], new Object[0]);
						if (ShortStringDecoder.delta() >= 0) {
							TextDecryptorV2.decryptedLength();
							continue;
						}
						state = decode( 9, 12, -26417);
						continue;
					case 1732607:
						keyValue = (Integer) InvokeRunner.invoke(3513, array[2], new Object[0]);
						if (ShortStringDecoder.delta() >= 0) {
							StringUtil.flags();
							continue;
						}
						state = decode( 29, 31, -26087);
						continue;
					case 1734237:
						array[2] = new Integer(7973707);
						state = StringUtil.flags() != 0 ? decode( 18, 20, -31990) : decode( 20, 23, -28979);
						continue;
					case 1734654:
						array[3] = new Integer(272606800);
						if (StringUtil.flags() != 0) {
							ShortStringCodec.offset();
							continue;
						}
						state = decode( 23, 26, -24690);
						continue;
					case 1735672:
						array = new Object[4];
						if (ShortStringDecoder.delta() < 0) {
							state = decode( 15, 18, -29346);
						}
						continue;
					default:
						continue;
				}
			}
		} catch (Throwable thrown) {
			// The original throwable leaves uncaughtException unchanged rather than wrapped.
			throw rethrow(thrown);
		}
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
