/*
 * Wraps a LinearLayout root. bind casts an existing view into a new binding. The three-argument
 * inflate rebuilds a layout id from XOR-masked parts, inflates it with the attach flag off, and
 * turns the view into a binding through call 48455. The constructor, like inflate, runs as a
 * hash-switched state loop whose keys come from decode.
 */
package modder.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class SketchLayoutBinding {
  private static short[] table = new short[]{5071, 5060, 5057, 3042, 3035, 3052, 4164, 4175, 4170, 744, 736, 736, 953, 952, 959, 7156, 7155, 7158, 2032, 2036, 2033, 8446, 8438, 8432, 2289, 2295, 2300, 645, 645, 641, 1139, 1139, 57, 61, 62, 2579, 2600, 2603, 263, 259, 262, 5963, 5962, 5965, 8653, 8645, 8645};

  public LinearLayout root;

  /**
   * Private, so callers obtain instances through bind or the inflate methods.
   */
  private SketchLayoutBinding(LinearLayout root) {
		// State machine driven by decoded keys until a terminal state returns.
		String state = decode( 0, 3, 5415);
		while (true) {
			switch (StringUtil.hash(state) ^ 0x1ac1c8) {
				case 135:
					return;
				case 2179:
					this.root = root;
					// The state advances only when delta() is negative, so otherwise the
					// assignment repeats.
					if (ShortStringDecoder.delta() < 0) {
						state = decode( 3, 6, 3332);
					}
					continue;
				case 32706:
					if (TextDecryptorV2.decryptedLength() <= 0) {
						ShortStringDecoder.delta();
						continue;
					}
					state = decode( 6, 9, 5804);
					continue;
				default:
					continue;
			}
		}
  }
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 

  public LinearLayout getRoot() {
    return (LinearLayout) InvokeRunner.invoke(85650, this);
  }

  public static SketchLayoutBinding inflate(LayoutInflater inflater) throws Throwable {
    // Passes a null parent and false, the same argument shape as the three-argument inflate.
    return (SketchLayoutBinding) InvokeRunner.invoke(75664, null, new Object[]{inflater, null, false});
  }

  public static SketchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) throws Throwable {
    // State machine driven by decoded keys; the layout id is rebuilt from masked parts.
    String state = decode( 9, 12, 1032);
	// The id parts carry across passes, and each later part is the XOR of an earlier one with
	// another value, so they must be set in order.
	int resUtilA = 0;
	int resUtilB = 0;
	int resourceId = 0;
	int partialId = 0;
	int layout = 0;
	View root = null;
    while (true) {
		switch (StringUtil.hash(state) ^ 0x1ab662) {
		case 194:
			InvokeRunner.invoke(49592, parent, new Object[]{root});
			state = decode( 12, 15, 1368);
			continue;
		case 2152:
			// When attachToParent is false, the case breaks to the shared next-state choice. When
			// it is true, the case stays until delta() is negative.
			if (attachToParent) {
				if (ShortStringDecoder.delta() < 0) {
					state = decode( 15, 18, 7447);
				}
				continue;
			}
			break;
		case 4422:
			state = decode( 44, 47, 10029);
			continue;
		case 4544:
			// Written as ~a & b | ~b & a, which equals resourceId ^ resUtilB. For 5 and 3, ~5 & 3
			// is 2, ~3 & 5 is 4, and 2 | 4 is 6, which is 5 ^ 3.
			partialId = ~resourceId & resUtilB | ~resUtilB & resourceId;
			if (ShortStringCodec.offset() >= 0) {
				state = decode( 18, 21, 273);
				continue;
			}
			state = decode( 21, 24, 9750);
			continue;
		case 6346:
			return (SketchLayoutBinding)InvokeRunner.invoke(48455, null, new Object[]{root});
		case 6432:
			// Inflates the id partialId ^ layout with the attach flag fixed at false.
			// attachToParent itself is tested only in case 2152.
			root = (View)InvokeRunner.invoke(29343, inflater, new Object[]{Integer.valueOf(~partialId & layout | ~layout & partialId), parent, Boolean.valueOf(false)});
			if (ShortStringCodec.offset() >= 0) {
				continue;
			}
			state = decode( 24, 27, 3604);
			continue;
		case 7302:
			state = decode( 30, 32, 684);
			// state is set first, but it is read only on the next pass, so the order inside this
			// case does not matter.
			resUtilB = resUtilA & ~0x24a2 | ~resUtilA & 0x24a2;
			continue;
		case 7554:
			resUtilA = 2130919936;
			if (ShortStringCodec.offset() < 0) {
				state = decode( 27, 30, 1125);
			}
			continue;
		case 32396:
			layout = (Integer) InvokeRunner.invoke(95202, null, new Object[]{InvokeRunner.invoke(74371)});
			state = decode( 32, 35, 1752);
			continue;
		case 32586:
			break;
		case 1731970:
			resourceId = (Integer) InvokeRunner.invoke(95202, null, new Object[]{InvokeRunner.invoke(68098)});
			if (StringUtil.flags() != 0) {
				TextDecryptorV2.decryptedLength();
				continue;
			}
			state = decode( 35, 38, 3276);
			continue;
		default:
			continue;
		}
		// Reached only by the breaks in cases 2152 and 32586.
		state = TextDecryptor.getDecodeIndex() <= 0 ? decode( 38, 41, 2016) : decode( 41, 44, 4522);
	}
  }

  public static SketchLayoutBinding bind(View rootView) {
    
				// A view that is not a LinearLayout throws ClassCastException, while null passes
				// the cast and leaves root null.
				return new SketchLayoutBinding((LinearLayout) rootView);
  }
    
}
