package app.startup;

import com.web.webcore.bean.AppRemoteConfig;

import app.attribution.DebugLog;
import app.callback.TypedCallback;

/**
 * Keeps the backend's start-up configuration and tells the controller's listener whether it came.
 */
public class ConfigResultHandler implements TypedCallback<String> {
    public final StartupController controller;

    public ConfigResultHandler(StartupController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(String answer) {
        AppContext.Holder.instance.remoteConfig = new AppRemoteConfig(answer);
        controller.listener.updateSplashState(true);
    }

    @Override
    public void onError(String error) {
        DebugLog.logDebug(error);
        controller.listener.updateSplashState(false);
    }
}
