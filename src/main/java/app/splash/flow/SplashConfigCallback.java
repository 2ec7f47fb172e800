/*
 * Handles the result of the splash screen's config request. A failure is reported and logged
 * remotely as an error and leaves the splash screen with its start button showing. A successful
 * load is reported and logged as info. The status code held by the shared ApiClient then decides
 * the next step. If it passes, the shared StartupController is pointed at this activity,
 * MainActivity and a SplashRouter before a follow-up request is sent. Otherwise the same fallback
 * screen is shown.
 */
package app.splash.flow;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import fun.code.income.money.ui.main.MainActivity;
import fun.code.income.money.ui.splash.SplashActivity;

import org.json.JSONObject;

import u362e.ua8f.api.ApiClient;
import app.service.log.LogLevel;
import app.service.log.RemoteLogger;
import app.callback.ConfigCallback;
import app.startup.ConfigResultHandler;
import app.startup.StartupController;

import core.text.decoder.StringDecoder;
import app.util.helpers.AnalyticsTracker;

public class SplashConfigCallback implements ConfigCallback {

    public final SplashActivity splashActivity;

    public SplashConfigCallback(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                + errorMessage);

        SplashActivity activity = splashActivity;
        RemoteLogger.reportEvent(activity, SplashActivity.getAppKey(activity),
                ApiClient.InstanceHolder.instance.getUserKey(), StringDecoder.decode(""), false);

        JSONObject data = new JSONObject();
        JSONObject message = new JSONObject();

        // If building the payload throws, the stack trace is printed and whatever was put so far
        // is still logged below.
        try {
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            message.put(StringDecoder.decode(""), StringDecoder.decode(""));
            message.put(StringDecoder.decode(""), errorMessage);
            data.put(StringDecoder.decode(""), message);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RemoteLogger.log(LogLevel.ERROR, data);

        // Hides the progress bar and splash view and shows the start button. This is the same
        // screen shown when the status check in onLoaded fails.
        splashActivity.progressBar.setVisibility(View.GONE);
        splashActivity.startButton.setVisibility(View.VISIBLE);
        splashActivity.splashView.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(String configUrl, boolean shouldLaunch) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                + configUrl);

        // The user event goes out only when the loaded config asks for a launch. The reporting and
        // logging below run in both cases.
        if (shouldLaunch) {
            AnalyticsTracker.sendUserEvent();
        }
        SplashActivity activity = splashActivity;
        RemoteLogger.reportEvent(activity, SplashActivity.getAppKey(activity),
                ApiClient.InstanceHolder.instance.getUserKey(), StringDecoder.decode(""), false);

        JSONObject data = new JSONObject();
        JSONObject message = new JSONObject();

        try {
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            message.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), message);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RemoteLogger.log(LogLevel.INFO, data);

        Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                + (ApiClient.InstanceHolder.instance.getStatusCode() == 202));
        // The check runs on the decimal text of the code. A code of 202 becomes "202" and passes
        // the length test, while a code such as 1000 or -1 fails it.
        String status = String.valueOf(ApiClient.InstanceHolder.instance.getStatusCode());

        // Continue start-up only for a three-digit status code with the expected prefix
        boolean isAccepted = !TextUtils.isEmpty(status) && status.length() == 3 && status.startsWith(StringDecoder.decode(""));
        if (isAccepted) {
            StartupController controller = StartupController.Holder.instance;

            SplashRouter router = new SplashRouter(activity);
            // The controller's activity, target class and listener are set before the request goes
            // out, so they are in place when the result handler receives the controller.
            controller.activity = activity;
            controller.targetClass = MainActivity.class;
            controller.listener = router;

            ApiClient apiClient = ApiClient.InstanceHolder.instance;
            ConfigResultHandler resultHandler = new ConfigResultHandler(controller);
            String url = apiClient.session.apiUrl + StringDecoder.decode("");
            apiClient.send(StringDecoder.decode(""), url, null, null, null, resultHandler);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.startButton.setVisibility(View.VISIBLE);
            activity.splashView.setVisibility(View.GONE);
        }
    }
}
