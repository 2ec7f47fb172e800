/*
 * Listener for the closing circle. It paints the view with the given color resource when the
 * animation starts, hides the view when it ends, and then calls onConcealed so the owner can
 * finish its back navigation.
 */
package app.ui.reveal.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

public final class HideRevealListener extends AnimatorListenerAdapter {

  public final RevealCallback callback;
  public final Context        context;
  public final int            colorResId;
  public final View           view;

  public HideRevealListener(View view, Context context, int colorResId,
      RevealCallback callback) {
    this.view       = view;
    this.context    = context;
    this.colorResId = colorResId;
    this.callback   = callback;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    view.setBackgroundColor(context.getResources().getColor(colorResId));
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    view.setVisibility(View.INVISIBLE);
    callback.onConcealed();
  }
}
