/*
 * Handles the end of an animation by looping over a string state and passing this listener, which
 * holds an overlay, a dark-mode flag and an activity, to InvokeRunner calls. Each pass hashes the
 * state, XORs the hash with a fixed mask and switches on the result. Cases make calls by numeric
 * id and pick the next state through decode until the returning case is reached.
 */
package modder.hub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

public class AnimationEndListener extends AnimatorListenerAdapter {
    private final ImmersiveOverlay overlay;
    private final boolean isDarkMode;
    private final Activity activity;

    private static short[] table = new short[]{-20362, -20362, -20362, -20781, -20777, -20778, -18544, -18530, -18531, -21146, -21151, -21152, -21334, -21340, -21337, -32706, -32708, -32708, -21633, -21633, -21633};
	/**
	 * Each character is the table entry XOR key, cut to 16 bits, and the result has endIndex -
	 * startIndex characters.
	 */
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 

    public AnimationEndListener(ImmersiveOverlay overlay, boolean isDarkMode, Activity activity) {
        this.overlay = overlay;
        this.isDarkMode = isDarkMode;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
		try {
			// State machine driven by decoded keys until a terminal state returns.
			String state = decode( 0, 3, -18795);
			while (true) {
				// A hash that matches no case loops again with the state unchanged.
				switch (StringUtil.hash(state) ^ 0x1ab721) {
					case 389:
						if ((Boolean) InvokeRunner.invoke(46246, this)) {
							state = decode( 3, 6, -22476);
							continue;
						}
						break;
					case 418:
						// If decryptedLength() stays at zero or below, state is not changed and this
						// call repeats on the next pass.
						InvokeRunner.invoke(2903, InvokeRunner.invoke(94514, this), new Object[0]);
						if (TextDecryptorV2.decryptedLength() > 0) {
							state = decode( 9, 12, -21627);
						}
						continue;
					case 482:
						state = ShortStringCodec.offset() >= 0 ? decode( 15, 18, -31011) : decode( 18, 21, -21092);
						continue;
					case 7656:
						break;
					case 29351:
						InvokeRunner.invoke(75126, InvokeRunner.invoke(78016, this), new Object[0]);
						state = decode( 6, 9, -20104);
						continue;
					case 32390:
						return;
					default:
						continue;
				}
				// Reached only by the breaks in cases 389 and 7656, and the state changes only
				// when delta() is negative.
				if (ShortStringDecoder.delta() < 0) {
					state = decode( 12, 15, -21950);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
