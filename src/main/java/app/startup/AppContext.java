package app.startup;

import android.content.Context;

import com.web.webcore.bean.AppInfo;
import com.web.webcore.bean.AppRemoteConfig;

/**
 * What the app shares once it has it: the application context, the backend's start-up
 * configuration and the app information the web pages ask for.
 */
public class AppContext {
    public static final class Holder {
        public static final AppContext instance = new AppContext();
    }

    public interface Listener {
        default void onAppInfoReady(AppInfo appInfo) {
        }
    }

    public Context context;
    public AppRemoteConfig remoteConfig;
    public AppInfo appInfo;
}
