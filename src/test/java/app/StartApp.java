/*
 * The custom Runner catches any failure while the Application is created, records it in the
 * startapp.stopped system property and reports it; start checks that property first and skips the
 * launch when it is set. Otherwise start resolves the launcher activity, builds and shows it,
 * drains the main looper, prints the visible view tree and names any activity that was started.
 * report walks the cause chain and prints, for each level, the top frame and the first frame in
 * the app's own packages.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts the app as its users do: the manifest's Application, then its launcher activity; prints
 * what the launcher shows or, where the app stops, the exception and where it stopped. Not part of
 * the test run (no "Test" suffix): mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Runner.class)
public class StartApp {
    /** Robolectric creates the Application before the test: a stop there is caught and printed. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws Exception {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            try {
                super.beforeTest(sandbox, method, bootstrapped);
            } catch (Throwable t) {
                // The system property carries the stop over to start, which runs later on the test
                // instance.
                System.setProperty("startapp.stopped", "true");
                report("the Application's onCreate", t);
            }
        }
    }

    @Test
    public void start() {
        if (System.getProperty("startapp.stopped") != null) {
            return;
        }
        try {
            Context context = RuntimeEnvironment.getApplication();
            // setPackage keeps the lookup within this app; with no launcher entry in the manifest,
            // info is null and the next line throws, which is reported like any other stop.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
            System.out.println("START: launching " + info.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // setup runs create, start, post-create, resume and visible, so the screen is laid out
            // as a user sees it; idle then runs any work posted to the main thread.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("START: " + launcher.getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView(), "  ");
            // The first activity this one started, or null when it started none.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            System.out.println("START: next activity: " + (next == null ? "none" : next.getComponent().getClassName()));
        } catch (Throwable t) {
            report("the launcher activity", t);
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            // Invisible and gone views are skipped together with their whole subtree.
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // NO_ID is -1, so only views with an assigned id print one.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    static void report(String stage, Throwable t) {
        System.out.println("START: the app stopped in " + stage + ": " + t);
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            StackTraceElement[] frames = cause.getStackTrace();
            if (cause != t) {
                System.out.println("START: caused by " + cause);
            }
            if (frames.length > 0) {
                System.out.println("START:   thrown at " + frames[0]);
            }
            for (StackTraceElement frame : frames) {
                // Only the first frame in the listed package roots is printed, so library and
                // framework frames are passed over; a level with no such frame prints just its top
                // frame.
                if (frame.getClassName().matches("(fun|app|com\\.web|cashcore|u362e|sdk|support|core)\\..*")) {
                    System.out.println("START:   in the app at " + frame);
                    break;
                }
            }
        }
    }
}
