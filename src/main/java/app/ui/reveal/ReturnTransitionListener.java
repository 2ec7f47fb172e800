package app.ui.reveal;

import android.transition.Transition;

/**
 * Hides the content while the shared element travels back, so only the reveal shape is seen.
 */
public class ReturnTransitionListener implements Transition.TransitionListener {

  public final RevealActivity activity;

  public ReturnTransitionListener(RevealActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTransitionStart(Transition transition) {
    activity.contentView.setVisibility(android.view.View.INVISIBLE);
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    transition.removeListener(this);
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
