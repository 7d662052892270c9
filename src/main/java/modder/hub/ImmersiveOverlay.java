/*
 * Shows a dimmed, full-window layer with one centred content view over an Activity by adding
 * itself to the window's decor view. The constructor builds the background overlay child, setView
 * places the content, applyWindowFlags attaches the layer and sets the window's dim and focus
 * flags, and clearWindowFlags undoes both. setView must come before applyWindowFlags.
 */
package modder.hub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class ImmersiveOverlay extends FrameLayout {

  /**
   * Holds two strings back to back: entries 0 to 8 give the overlay's background colour, and
   * entries 9 to 54 give the message thrown when no content view is set.
   */
  private static final short[] encodedChars = {
    588, 599, 607, 607, 607, 607, 607, 607, 607, 2989, 2945, 2944, 2970, 2955,
    2944, 2970, 3022, 2968, 2951, 2955, 2969, 3022, 2947, 2971, 2973, 2970, 3022, 2956, 2955, 3022, 2973, 2955,
    2970, 3022, 2956, 2955, 2952, 2945, 2972, 2955, 3022, 2973, 2950, 2945, 2969, 2951, 2944, 2953, 3022, 2954,
    2951, 2959, 2946, 2945, 2953
  };
  private View contentView, overlayView;
  private ViewGroup decorView;

  // Each character is stored XOR-ed with the given key
  private static String decode(short[] data, int offset, int length, int key)
  {
    char result[] = new char[length];

    for(int i = 0; i < length; i++)
    {
      // offset plus length must stay inside data, or the loop throws
      // ArrayIndexOutOfBoundsException.
      result[i] = (char)(data[offset + i] ^ key);
    }

    return new String(result);
  }

  public ImmersiveOverlay(Activity context) throws Throwable {
    super(context);
    // The layer is built here but only added to the window by applyWindowFlags.
    attachToWindow(context);
  }

  private int scaleByDensity(Context context, int dp) throws Throwable {
    float density = context.getResources().getDisplayMetrics().density;
    // For example, density 2.75 and 20 dp gives round(55.0) = 55 px.
    return Math.round(density * dp);
  }

  private void attachToWindow(Context context) throws Throwable {
    decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
    setClipChildren(false);
    // Added first, so it sits beneath the content view that setView adds later.
    TouchOverlayView view = new TouchOverlayView(this, context);
    overlayView = view;
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    overlayView.setBackgroundColor(Color.parseColor(decode(encodedChars, 0, 9, 623)));
    addView(overlayView);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // Being clickable, the frame consumes touches that reach it rather than letting them fall
    // through to the views beneath.
    setClickable(true);
  }

  public void setView(View view) throws Throwable {
    // Removes the previous content so only one content view sits beside the overlay child.
    if(contentView != null)
      removeView(contentView);
    contentView = view;
    FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    Context context = getContext();
    // A 20 dp margin on every side keeps the centred content off the screen edges.
    int margin = scaleByDensity(context, 20);
    contentParams.setMargins(margin, margin, margin, margin);
    setClipChildren(false);
    contentView.setLayoutParams(contentParams);
    addView(contentView);
  }

  public void applyWindowFlags() throws Throwable {
    // Already attached
    if(getParent() != null)
      return;
    // Throws before anything is attached if setView was never called.
    if(contentView == null)
      throw new IllegalStateException(decode(encodedChars, 9, 46, 3054));
    decorView.addView(this);
    Window window = ((Activity) getContext()).getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = 0.5F;
    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
    // FLAG_NOT_FOCUSABLE keeps key focus away from this window.
    params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    window.setAttributes(params);
  }

  public void clearWindowFlags() throws Throwable {
    // Reverses each change from applyWindowFlags, then detaches. Errors are printed, not rethrown.
    try {
      Window window = ((Activity) getContext()).getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.dimAmount = 0.0F;
      params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
      params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      window.setAttributes(params);
      ViewParent parent = getParent();
      if(parent != null)
        ((ViewGroup) parent).removeView(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
