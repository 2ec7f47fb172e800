/*
 * onCreate binds the three views, wires the start button, and only then starts the session,
 * handing this activity to SplashConfigCallback. The button does not wait for the session: a tap
 * stores has_enter_in through the preference store, opens MainActivity and closes the splash.
 */
package fun.code.income.money.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.budget.tracker.savemoney.R;

import cashcore.common.bridge.web.js.util.JsonUtils;

import fun.code.income.money.ui.main.MainActivity;

import u362e.ua8f.api.ApiClient;

import app.splash.flow.SplashConfigCallback;

/**
 * The launcher: starts the backend session (SplashConfigCallback takes its answer and asks for
 * the start-up configuration); the start button marks the user as entered and opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public Button startButton;
    public ImageView splashView;

    public static String getAppKey(Activity activity) {
        // Returns the package name of the given activity through the bridge helper, so no
        // SplashActivity instance is needed.
        return JsonUtils.getAppKey(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progress_bar);
        startButton = findViewById(R.id.start_button);
        splashView = findViewById(R.id.splash_view);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sdk.data.local.store.prefs.util.JsonUtils.putValue(SplashActivity.this, "has_enter_in", true);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish takes the splash off the back stack, so pressing back in MainActivity
                // does not return here.
                finish();
            }
        });
        ApiClient.InstanceHolder.instance.session.start(new SplashConfigCallback(this));
    }
}
