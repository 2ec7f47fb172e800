/*
 * Starts the opening circular reveal once the shared-element enter transition has finished. The
 * circle is centered on anchorView, starts at half the anchor's width and grows to revealView's
 * diagonal. ShowRevealListener colors and shows the view, and its callback, ShowRevealCallback,
 * then fades the content in.
 */
package app.ui.reveal;

import android.animation.Animator;
import android.transition.Transition;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.budget.tracker.savemoney.R;
import app.ui.reveal.callback.RevealCallback;
import app.ui.reveal.callback.ShowRevealListener;

public class RevealTransitionListener implements Transition.TransitionListener {

  /**
   * The activity whose anchorView and revealView, assigned in onCreate, are read when the
   * transition ends.
   */
  public final RevealActivity activity;

  //------------------------------------------------------------------------------------------------
  // Constructor
  //------------------------------------------------------------------------------------------------

  public RevealTransitionListener(RevealActivity activity) {
    this.activity = activity;
  }

  //------------------------------------------------------------------------------------------------
  // Override
  //------------------------------------------------------------------------------------------------

  @Override
  public void onTransitionStart(Transition transition) {
    // Do nothing
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    // The listener is removed first, so the reveal is started only once for this transition
    // instance.
    transition.removeListener(this);

    View     anchor    = activity.anchorView;
    // The center comes from the anchor's left, top, right and bottom, which are relative to its
    // parent, while the reveal is drawn in revealView's coordinates. The circle starts on the
    // anchor only when both views share that coordinate space.
    int      centerX   = (anchor.getLeft() + anchor.getRight()) / 2;
    int      centerY   = (anchor.getTop() + anchor.getBottom()) / 2;
    View     view      = activity.revealView;
    int      halfWidth = activity.anchorView.getWidth() / 2;
    RevealCallback callback = new ShowRevealCallback(activity);

    float start   = halfWidth;
    // The end radius is revealView's diagonal, which reaches every corner from any center inside
    // the view; for example, a 1080x1920 view gives about 2203.
    float end     = (float) Math.hypot(view.getWidth(), view.getHeight());
    Animator anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, start, end);
    anim.setDuration(activity.getResources().getInteger(R.integer.animation_duration));
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.addListener(new ShowRevealListener(view, activity,
                                            R.color.colorPrimary, callback));
    anim.start();
  }

  @Override
  public void onTransitionCancel(Transition transition) {
    // Do nothing
  }

  @Override
  public void onTransitionPause(Transition transition) {
    // Do nothing
  }

  @Override
  public void onTransitionResume(Transition transition) {
    // Do nothing
  }
}
