package modder.hub;

import android.view.animation.Interpolator;

public class ExponentialDecayInterpolator implements Interpolator {
    private static short[] table = new short[]{22196, 22207, 22147, 27652, 27699, 27663, 29096, 29099, 29101, 21139, 21144, 21156};
	private static String decode(int startIndex, int endIndex, int key) {
		int n1 = endIndex - startIndex;
		char[] result = new char[n1];
		for (int i = 0; i < n1; ++i) {
			result[i] = (char)(table[startIndex + i] ^ key);
		}
		return new String(result);
	} 

    @Override
    public float getInterpolation(float input) {
		try {
			// State machine driven by decoded keys until the result is returned.
			String state = decode( 0, 3, 20572);
			double exponent = 0.0;
			Double base = null;
			while (true) {
				switch (StringUtil.hash(state) ^ 0x1aab9f) {
					case 7606: {
						// decay is the negated result of call 24236 on base and exponent. Base is
						// read through call 78836 first.
						double decay = -(Double) InvokeRunner.invoke(24236, null, new Object[]{InvokeRunner.invoke(78836, base, new Object[0]), Double.valueOf(exponent)});
						// The double negation reduces to invoke(59906, 7 * input) * decay + 1.0,
						// narrowed to float.
						return (float) (0.0 - (0.0 - (Double) InvokeRunner.invoke(59906, null, new Object[]{Double.valueOf(7.0F * input)}) * decay - 1.0));
					}
					case 25307:
						// Euler's number e. exponent below is -4 * input, so input 0 gives 0 and
						// input 1 gives -4.
						base = new Double(2.718281828459045);
						state = decode( 3, 6, 27372);
						continue;
					case 25427:
						exponent = -input * 4.0F;
						state = decode( 6, 9, 30539);
						continue;
					case 28307:
						if (TextDecryptorV2.decryptedLength() > 0) {
							// While decryptedLength() is zero or below, the state stays and this case
							// repeats.
							state = decode( 9, 12, 21627);
						}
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
