/*
 * Listener for the opening circle. It paints the view with the color resource as the animation
 * starts, then, when it ends, makes the view visible and calls onRevealed. Unlike
 * HideRevealListener it skips the superclass hooks, which are empty in AnimatorListenerAdapter.
 */
package app.ui.reveal.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

public final class ShowRevealListener extends AnimatorListenerAdapter {

  public final RevealCallback callback;
  public final Context        context;
  public final int            colorResId;
  public final View           view;

  public ShowRevealListener(View view, Context context, int colorResId,
      RevealCallback callback) {
    this.view       = view;
    this.context    = context;
    this.colorResId = colorResId;
    this.callback   = callback;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    view.setBackgroundColor(context.getResources().getColor(colorResId));
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The view is made visible before onRevealed, so the content fade starts over a shown
    // background.
    view.setVisibility(View.VISIBLE);
    callback.onRevealed();
  }
}
