/*
 * Holds an image view, a root layout and an activity, and when run makes one static InvokeRunner
 * call inside a short hash-switched state loop that ends at its returning case.
 */
package modder.hub;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DelayedViewRunner implements Runnable {
    private final ImageView imageView;
    private final LinearLayout rootView;
    private final Activity activity;

    private static short[] table = new short[]{-16878, -16867, -16867, -17044, -17048, -17070, -23199, -23203, -23203, -24633, -24632, -24632};
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 

    public DelayedViewRunner(ImageView imageView, LinearLayout rootView, Activity activity) {
        this.imageView = imageView;
        this.rootView = rootView;
        this.activity = activity;
    }

    @Override
    public void run() {
		try {
			// State machine driven by decoded keys until a terminal state returns.
			String state = decode( 0, 3, -18182);
			while (true) {
				switch (StringUtil.hash(state) ^ 0x1abaa3) {
					case 7644:
						return;
					case 29547:
						// Call 81316 has no receiver and takes three values, each obtained from
						// this through its own call id.
						InvokeRunner.invoke(81316, null, new Object[]{InvokeRunner.invoke(30437, this), InvokeRunner.invoke(50896, this), InvokeRunner.invoke(29936, this)});
						// The next state depends on the sign of getDecodeIndex(): zero or below
						// takes one key, and a positive value takes the other.
						state = TextDecryptor.getDecodeIndex() <= 0 ? decode( 3, 6, -17523) : decode( 6, 9, -23618);
						continue;
					case 32741:
						// Only redirects to another state.
						state = decode( 9, 12, -26321);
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
        throw (T) thrown;
    }
}
