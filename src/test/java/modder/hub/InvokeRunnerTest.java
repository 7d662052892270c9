/*
 * Exercises classes that do their work through InvokeRunner: layout inflation with and without a
 * parent, the interpolator's values at 0 and 1, ConfigMap's entry count, and the unknown-id error.
 */
package modder.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvokeRunnerTest {

    @Test
    public void bindingInflatesTheLayoutThroughTheDispatcher() throws Throwable {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertTrue(SketchLayoutBinding.inflate(inflater).getRoot() instanceof LinearLayout);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attach set to true, the inflated root is added to parent, so parent gains exactly
        // that one child and getRoot returns it.
        SketchLayoutBinding attached = SketchLayoutBinding.inflate(inflater, parent, true);
        assertEquals(1, parent.getChildCount());
        assertSame(attached.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void interpolatorAndConfigMapComputeThroughTheDispatcher() throws Throwable {
        ExponentialDecayInterpolator interpolator = new ExponentialDecayInterpolator();
        assertEquals(0.0F, interpolator.getInterpolation(0.0F), 1e-6F);
        // At t = 1 the expected value is 1 − e^−4·cos 7 ≈ 1 − 0.0183 × 0.754 ≈ 0.986, so the curve
        // ends just short of 1.
        assertEquals((float) (1 - Math.exp(-4) * Math.cos(7)), interpolator.getInterpolation(1.0F), 1e-6F);

        ConfigMap messages = new ConfigMap();
        // ConfigMap must hold exactly five entries, so adding or removing a message changes this
        // count.
        assertEquals(5, messages.size());
        assertTrue(messages.containsKey(ArithmeticException.class.getSimpleName()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownIdIsAnError() {
        // Id 1 is not in the table, so the dispatcher's IllegalArgumentException reaches the
        // caller unchanged.
        InvokeRunner.invoke(1, null);
    }
}
