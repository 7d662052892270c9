/*
 * Drives MainActivity on Robolectric's main looper. The first test checks the overlay timeline:
 * absent before the 500 ms post, then present with the app icon and the dim and not-focusable
 * window flags. The pulse must keep going past its 300 ms, and once the 1000 ms fade ends the
 * overlay and dim flag are gone and the layout is fully opaque. The second test checks two overlay
 * rules: applyWindowFlags needs a view, and a true flag makes AnimationEndListener finish the
 * activity.
 */
package com.my.newproject11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;

import modder.hub.AnimationEndListener;
import modder.hub.ImmersiveOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The overlay is looked for among the decor view's children, where the first test finds it
     * after the 500 ms post. A null result means it was removed.
     */
    private static ImmersiveOverlay overlayOf(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImmersiveOverlay) {
                return (ImmersiveOverlay) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static void step() {
        // Each step is 100 ms. Four steps after the post reach 400 ms, past the pulse's 300 ms.
        // The bounded loop later covers the rest of the 1000 ms fade that started at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void launchShowsPulsingDialogUntilLayoutFadesIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pulse restarts itself for ever; a paused choreographer plays one frame per step.
        ShadowChoreographer.setPaused(true);
        assertTrue(activity.getApplication() instanceof SketchApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertNull(overlayOf(activity));

        // This 500 ms matches the postDelayed in MainActivity, so showDialog has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImmersiveOverlay overlay = overlayOf(activity);
        // The child order is relied on: index 1 holds the image passed to setView, and index 0 is
        // the layer tested for touches below.
        ImageView image = (ImageView) overlay.getChildAt(1);
        assertEquals(R.drawable.app_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN returning true shows that the first child consumes touches while the overlay
        // is up.
        assertTrue(overlay.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        // Past the set's 300 ms the image still changes scale: AnimatorSetEndListener restarted it.
        for (int i = 0; i < 4; i++) {
            step();
        }
        float scale = image.getScaleX();
        step();
        // Comparing two frames, rather than checking a fixed value, keeps this check independent
        // of the interpolator's exact curve.
        assertTrue(image.getScaleX() != scale);

        // The loop stops as soon as the overlay is gone. The bound of eight only keeps it from
        // running forever if the overlay never goes.
        for (int i = 0; i < 8 && overlayOf(activity) != null; i++) {
            step();
        }
        assertNull(overlayOf(activity));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        assertEquals(1.0F, content.getChildAt(0).getAlpha(), 0.0F);
        // The false flag from showDialog leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void overlayRules() throws Throwable {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImmersiveOverlay overlay = new ImmersiveOverlay(activity);
        try {
            overlay.applyWindowFlags();
            fail();
        } catch (IllegalStateException expected) {
            // The failed call left the overlay unattached.
            assertNull(overlay.getParent());
        }

        // With its flag true the end listener also finishes the activity.
        overlay.setView(new ImageView(activity));
        overlay.applyWindowFlags();
        // The listener is called directly with a fresh animator, so no fade has to run for it to
        // act.
        new AnimationEndListener(overlay, true, activity).onAnimationEnd(ValueAnimator.ofFloat(0, 1));
        assertNull(overlay.getParent());
        assertTrue(activity.isFinishing());
    }
}
