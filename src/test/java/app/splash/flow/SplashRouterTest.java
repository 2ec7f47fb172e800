package app.splash.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.web.webcore.bean.AppRemoteConfig;
import com.web.webcore.ui.WebActivity;

import fun.code.income.money.ui.main.MainActivity;
import fun.code.income.money.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.startup.AppContext;
import app.startup.ConfigResultHandler;
import app.startup.StartupController;
import sdk.data.local.store.prefs.util.JsonUtils;

// IncomeApp stops at start on its hidden database name (""), so the plain Application hosts these.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SplashRouterTest {
    static final String CORE_ON = "{\"message\":\"success\",\"data\":{\"state\":true,\"terms\":\"https://example.com/t\"}}";
    SplashActivity activity;
    StartupController controller = StartupController.Holder.instance;

    @Before public void setUp() {
        // the activity is not created: its onCreate would start the backend session
        activity = Robolectric.buildActivity(SplashActivity.class).get();
        activity.progressBar = new ProgressBar(activity);
        activity.startButton = new Button(activity);
        activity.splashView = new ImageView(activity);
        AppContext.Holder.instance.remoteConfig = null;
        controller.activity = activity;
        controller.targetClass = MainActivity.class;
        controller.listener = new SplashRouter(activity);
    }

    String shown() {
        return (activity.progressBar.getVisibility() == View.VISIBLE ? "progress " : "")
                + (activity.startButton.getVisibility() == View.VISIBLE ? "start " : "")
                + (activity.splashView.getVisibility() == View.VISIBLE ? "splash" : "");
    }

    String launched() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void withoutAConfigurationOrOnAFirstVisitTheStartButtonShows() {
        new ConfigResultHandler(controller).onError("down");
        assertEquals("start ", shown());
        new ConfigResultHandler(controller).onSuccess(CORE_ON);
        assertEquals("start splash", shown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test public void aReturningUserGoesOnToTheWebShellOnlyWhenTheCoreIsOn() {
        JsonUtils.putValue(activity, "has_enter_in", true);
        new ConfigResultHandler(controller).onSuccess(CORE_ON);
        assertEquals(WebActivity.class.getName(), launched());
        assertTrue(activity.isFinishing());
        new ConfigResultHandler(controller).onSuccess("{\"message\":\"success\",\"data\":{\"state\":false}}");
        assertEquals(MainActivity.class.getName(), launched());
    }

    @Test public void theCoreIsOnOnlyForASuccessWithStateAndAValidTermsUrl() {
        assertTrue(new AppRemoteConfig(CORE_ON).isCoreOn());
        assertTrue(new AppRemoteConfig(CORE_ON.replace("true", "\"true\"")).isCoreOn());
        assertFalse(new AppRemoteConfig(CORE_ON.replace("success", "fail")).isCoreOn());
        assertFalse(new AppRemoteConfig(CORE_ON.replace("true", "false")).isCoreOn());
        assertFalse(new AppRemoteConfig(CORE_ON.replace("https://example.com/t", "terms")).isCoreOn());
        assertFalse(new AppRemoteConfig("not json").isCoreOn());
    }
}
