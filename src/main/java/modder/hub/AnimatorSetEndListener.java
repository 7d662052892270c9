/*
 * Runs a hash-switched state loop when an animator set finishes, keeping that set on the listener
 * and handing this to InvokeRunner calls until the returning case is reached.
 */
package modder.hub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public class AnimatorSetEndListener extends AnimatorListenerAdapter {
    private final AnimatorSet animatorSet;

    private static short[] table = new short[]{-32015, -32013, -32016, -23524, -23530, -23523, -22209, -22211, -22210};
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 

    public AnimatorSetEndListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
		try {
			// State machine driven by decoded keys until a terminal state returns.
			String state = decode( 0, 3, -31726);
			while (true) {
				switch (StringUtil.hash(state) ^ 0x1aaf03) {
					case 6471:
						// The state changes only when offset() is negative, so this pair of calls
						// repeats on every pass until then.
						InvokeRunner.invoke(62916, InvokeRunner.invoke(23686, this), new Object[0]);
						if (ShortStringCodec.offset() < 0) {
							state = decode( 3, 6, -23810);
						}
						continue;
					case 7262:
						return;
					case 28262:
						if (TextDecryptor.getDecodeIndex() <= 0) {
							// The result is thrown away and the state stays, so this case runs
							// again until getDecodeIndex() turns positive.
							TextDecryptorV2.decryptedLength();
							continue;
						}
						state = decode( 6, 9, -20516);
						continue;
					default:
						continue;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable is thrown unwrapped, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
