package app.startup;

import android.app.Activity;
import android.content.Intent;

import com.web.webcore.bean.AppRemoteConfig;
import com.web.webcore.ui.WebActivity;

/**
 * Where the app goes after the splash: the web shell when the start-up configuration turns the
 * core on, else the target activity.
 */
public class StartupController {
    public static final class Holder {
        public static final StartupController instance = new StartupController();
    }

    public interface Listener {
        void updateSplashState(boolean success);
    }

    public Activity activity;
    public Class<?> targetClass;
    public Listener listener;

    public void launchNext() {
        AppRemoteConfig config = AppContext.Holder.instance.remoteConfig;
        Class<?> next = config != null && config.isCoreOn() ? WebActivity.class : targetClass;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
