/*
 * Turns the start-up outcome into the splash screen's next state, using a stored flag that records
 * whether the user has entered the app before.
 */
package app.splash.flow;

import android.view.View;

import fun.code.income.money.ui.splash.SplashActivity;

import sdk.data.local.store.prefs.util.JsonUtils;
import app.startup.StartupController;

public class SplashRouter implements StartupController.Listener {

    public final SplashActivity splashActivity;

    public SplashRouter(SplashActivity activity) {
        this.splashActivity = activity;
    }

    public void updateSplashState(boolean success) {
        SplashActivity activity = splashActivity;
        // The flag is read through JsonUtils with false as the default, so a missing entry counts
        // as a first visit.
        boolean hasOnboarded = activity != null &&
                (boolean) JsonUtils.getValue(activity, "has_enter_in", false);

        if (success) {
            // Returning users continue right away, first-time users see the splash view
            if (hasOnboarded) {
                StartupController.Holder.instance.launchNext();
            } else {
                splashActivity.progressBar.setVisibility(View.GONE);
                splashActivity.startButton.setVisibility(View.VISIBLE);
                splashActivity.splashView.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the splash view stays hidden and only the start button shows, whether or
            // not the user has been in before.
            splashActivity.progressBar.setVisibility(View.GONE);
            splashActivity.startButton.setVisibility(View.VISIBLE);
            splashActivity.splashView.setVisibility(View.GONE);
        }
    }
}
