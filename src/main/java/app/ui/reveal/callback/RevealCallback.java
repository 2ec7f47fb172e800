/*
 * Two callbacks that the reveal listeners fire when a circle finishes opening or closing.
 */
package app.ui.reveal.callback;

public interface RevealCallback {

  void onRevealed();

  void onConcealed();
}
