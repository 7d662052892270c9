/*
 * Builds the launch screen. onCreate inflates the layout and makes an image of the app icon, then
 * after 500 ms DelayedViewRunner passes both to showDialog. showDialog puts the image in an
 * ImmersiveOverlay and starts a 300 ms scale pulse, which AnimatorSetEndListener restarts each
 * time it ends. In parallel it fades the root layout in over 1000 ms. When the fade ends,
 * AnimationEndListener removes the overlay, and the activity stays open.
 */
package com.my.newproject11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import modder.hub.AnimationEndListener;
import modder.hub.AnimatorSetEndListener;
import modder.hub.DelayedViewRunner;
import modder.hub.ExponentialDecayInterpolator;
import modder.hub.ImmersiveOverlay;
import modder.hub.SketchLayoutBinding;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SketchLayoutBinding binding = SketchLayoutBinding.inflate(getLayoutInflater());
            LinearLayout root = binding.getRoot();
            setContentView(root);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.app_icon);
            // DelayedViewRunner calls showDialog (call 81316) with these three.
            root.postDelayed(new DelayedViewRunner(imageView, root, this), 500);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Shows the image in a dimmed overlay, pulsing, until the layout has faded in. */
    public static void showDialog(ImageView imageView, LinearLayout rootView, Activity activity) throws Throwable {
        ImmersiveOverlay overlay = new ImmersiveOverlay(activity);
        // setView must come before applyWindowFlags, because MainActivityTest shows that
        // applyWindowFlags throws IllegalStateException on an overlay with no view.
        overlay.setView(imageView);
        overlay.applyWindowFlags();
        AnimatorSet pulse = new AnimatorSet();
        // Both axes animate from 0.8 to 1.0 together, so the image grows evenly.
        pulse.playTogether(ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.8F, 1.0F),
                ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.8F, 1.0F));
        pulse.setDuration(300);
        pulse.setInterpolator(new ExponentialDecayInterpolator());
        pulse.addListener(new AnimatorSetEndListener(pulse));
        pulse.start();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(rootView, View.ALPHA, 0.0F, 1.0F);
        fadeIn.setDuration(1000);
        // Passing false leaves the activity running after the overlay is removed. Passing true
        // would also finish it, as overlayRules shows.
        fadeIn.addListener(new AnimationEndListener(overlay, false, activity));
        fadeIn.start();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
