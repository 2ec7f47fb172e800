/*
 * Links the opening reveal to the activity: once the circle is fully revealed it fades the content
 * in through showContent. Concealment is ignored.
 */
package app.ui.reveal;

import app.ui.reveal.callback.RevealCallback;

public class ShowRevealCallback implements RevealCallback {

  public final RevealActivity activity;

  public ShowRevealCallback(RevealActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRevealed() {
    RevealActivity.showContent(activity);
  }

  @Override
  public void onConcealed() {

  }
}
