/*
 * A View tied to an ImmersiveOverlay that takes in touch events. onTouchEvent runs a token-driven
 * loop and returns true when it reaches its exit case, which tells Android the event was handled
 * here. The overlay reference is stored but never read in this class.
 */
package modder.hub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchOverlayView extends View {
    /**
     * Two three-value slices, one decoded at the start of onTouchEvent and one for the next state.
     */
    private static short[] touchTable = {-20006, -20003, -20003, -16415, -16410, -16410};
    final ImmersiveOverlay overlay;

    public TouchOverlayView(ImmersiveOverlay overlay, Context context) {
        super(context);
        this.overlay = overlay;
    }

    private static String decodeTouch(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; idx++) {
            chars[idx] = (char) (touchTable[start + idx] ^ key);
        }
        return new String(chars);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String token = decodeTouch(0, 3, -18630);
        while (true) {
            // The switch key is the token's hash XOR 1749765, so the decoded token alone fixes
            // which case runs; a key with no matching case loops again with the same token.
            switch (StringUtil.hash(token) ^ 1749765) {
                case 6341:
                    return true;
                case 29984:
                    // A positive decryptedLength moves the token to the second slice; otherwise
                    // delta() runs, its result is discarded, and the loop repeats with the same
                    // token.
                    if (TextDecryptorV2.decryptedLength() <= 0) {
                        ShortStringDecoder.delta();
                        break;
                    } else {
                        token = decodeTouch(3, 6, -18175);
                        break;
                    }
            }
        }
    }
}
