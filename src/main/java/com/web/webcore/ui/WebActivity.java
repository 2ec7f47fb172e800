/*
 * Hosts the web UI in a bridged WebView, loads its URL from the shared remote config and starts
 * the offer-wall and ad SDKs, all keyed to one user id built as package name, a colon and a stored
 * value. onCreate does all setup in order: it sets up the views and WebView, loads the page,
 * initialises the SDKs, and registers JsBridgeHandler under "NativeService" so the page can call
 * native code. It then creates NativeEventSender, which onResume and onDestroy use to push
 * lifecycle codes back to the page. Back presses are forwarded to the page before the screen
 * decides whether to close.
 */
package com.web.webcore.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.mediationsdk.IronSource;
import com.pollfish.classes.SurveyInfo;
import com.pollfish.main.PollFish;
import com.web.webcore.R;
import com.web.webcore.bean.AppRemoteConfig;
import com.web.webcore.main.js.api.ServiceName;

import java.util.HashMap;

import org.json.JSONObject;

import cashcore.common.bridge.web.js.util.JsonUtils;
import cashcore.game.player.CallbackHolder;
import cashcore.game.player.PlayerMetaData;
import app.attribution.PayloadBuilder;
import app.service.log.RemoteLogger;
import app.service.log.LogLevel;
import app.startup.AppContext;
import app.startup.bridge.JsBridgeHandler;
import app.web.bridge.NativeEventSender;
import androidx.appcompat.app.AppCompatActivity;
import app.web.view.ProgressClient;
import app.web.view.RetryClickListener;
import app.web.view.WebPageClient;
import app.ads.OfferWallManager;
import app.ads.RewardedAdManager;
import app.ads.SdkInitTask;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebActivity extends AppCompatActivity {

    public WVJBWebView webView;
    public View retryView;
    public View loadingView;
    /**
     * Stays empty when there is no remote config, and the WebView then loads nothing.
     */
    public String termsUrl;
    public AppRemoteConfig remoteConfig;
    public boolean isReady = false;
    /**
     * Comes from the launching intent's IS_ENTER_MAINACTIVITY extra, false if absent; when true a
     * single back press closes the screen.
     */
    public boolean isEnterMainActivity;

    /**
     * Created near the end of onCreate, so onResume and onDestroy assume onCreate finished.
     */
    public NativeEventSender serviceCaller;

    /**
     * Time in ms of the back press that last showed the exit toast; 0 means there has been none
     * yet.
     */
    public long lastBackPressTime;

    public OfferWallManager offerwall;


    @Override
    public void onBackPressed() {
        // The page is told about every back press, including the one that closes the screen.
        JsonUtils.callJs(webView, "onBackPressed", "");

        if (this.isEnterMainActivity) {
            finish();
        } else {
            long curTime = System.currentTimeMillis();
            // A second press within 3 seconds closes the page
            if (lastBackPressTime > 0 && (curTime - lastBackPressTime) < 3 * 1000) {
                finish();
            } else {
                // Example: a first press at 10,000 ms is stored; a press at 12,500 ms (2,500 ms
                // later) finishes, while one at 13,500 ms only restarts the window and shows the
                // toast again.
                lastBackPressTime = curTime;
                Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_main);
        webView = findViewById(R.id.webView);
        retryView = findViewById(R.id.retry);
        loadingView = findViewById(R.id.loadingView);
        // The retry view starts hidden and is only shown by other code.
        retryView.setVisibility(View.GONE);
        retryView.setOnClickListener(new RetryClickListener(this));
        WVJBWebView.setWebContentsDebuggingEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);// 如果需要把密码存储到本地将此属性设置为true 。
        // An HTTPS page may not load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);// 开启cache,开启cache用于缓存页面
        // A cached copy is used even when stale, so a changed page may not show until the cache is
        // gone.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);// 是否允许多窗口
        webSettings.setBlockNetworkImage(false);
        // File URLs can be loaded, but their scripts can reach neither other files nor other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);// 是否允许file URL中的JS访问其他file URL
        webSettings.setAllowUniversalAccessFromFileURLs(false);// 是否允许file URL中的JS访问任意来源
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);// 是否开启DOM Storage API
        webSettings.setNeedInitialFocus(true);//当WebView调用requestFocus时为webview设置节点
        webSettings.setDefaultTextEncodingName("utf-8");//设置文本编码
        webSettings.setDefaultFontSize(16);// 正常页面显示的字体大小
        webSettings.setMinimumFontSize(12);
        webSettings.setGeolocationEnabled(true);//启用定位
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);// 缓存大小
        Log.i("webSettings", "UserAgentString : " + webSettings.getUserAgentString());
        // Both clients are attached before loadTermsUrl so the first load goes through them.
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new ProgressClient(this));
        loadTermsUrl();


        offerwall = new OfferWallManager();
        final String ironsourceKey = getString(R.string.ironsource_key);
        getString(R.string.offertoro_id);
        getString(R.string.offertoro_key);
        final String adgateKey = getString(R.string.adgate_key);
        final String tapResearchKey = getString(R.string.tapresearch_placement);
        final OfferWallManager offerwall = this.offerwall;

        String mMaxKey = getString(R.string.applovin_id);
        Log.d("luckylucky", "getMaxKey : " + getPackageName());
        // An empty key resource stops the activity with an exception before any SDK starts.
        if (TextUtils.isEmpty(mMaxKey)) {
            throw new NullPointerException("Base_url不能为空");
        }
        // The key passed to SdkInitTask is this combined value, not the raw resource.
        mMaxKey = JsonUtils.combine(JsonUtils.getAppKey(this), mMaxKey);

        offerwall.offerWallId = adgateKey;
        offerwall.placementId = tapResearchKey;
        // The same package:storedValue id is used here, as the player id, as the log uid and as
        // the PollFish request UUID.
        IronSource.setUserId(this.getPackageName() + ":" + PayloadBuilder.loadStoredValue(this));

        // The user id is set before this init call so the offer wall starts with it.
        IronSource.init(this, ironsourceKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.shouldTrackNetworkState(this, true);

        Handler handler = new Handler();
        // The handler is created on the UI thread, so SdkInitTask runs there 2,500 ms later with
        // the combined key.
        handler.postDelayed(new SdkInitTask(offerwall, this, mMaxKey), 2500);


        // The callback must be in place before setPlayerMetaData is called on it below.
        offerwall.callback = CallbackHolder.get();
        HashMap<String, String> backendParams = new HashMap<>();
        String playerid = this.getPackageName() + ":" + PayloadBuilder.loadStoredValue(this);

        if(playerid == null) {
            throw new IllegalArgumentException("Player ID can not be null");
        } else if(playerid.length() > 0XFFFF) {
            throw new IllegalArgumentException("Player ID can not be more than 65535 characters");
        }
        backendParams.put("playerid",playerid);
        PlayerMetaData playerMetaData = new PlayerMetaData(backendParams, null);
        offerwall.callback.setPlayerMetaData(playerMetaData);
        offerwall.loadAdGate(WebActivity.this,adgateKey);
        offerwall.initTapResearch(this, tapResearchKey);


        String uid = this.getPackageName() +":"+ PayloadBuilder.loadStoredValue(this);

        JSONObject custom = new JSONObject();
        JSONObject player = new JSONObject();
        try {
            custom.put("event_type", "test_offerwall");

            player.put("userid", uid);
        }catch (Exception e){
            e.printStackTrace();
        }
        RemoteLogger.log(LogLevel.INFO, custom);

        nativeService = new JsBridgeHandler(this);

        // Page calls to "NativeService" are routed to JsBridgeHandler.
        webView.registerHandler( "NativeService", nativeService);

        // Sent after the handler is registered, so the page can already call back into native
        // code.
        JsonUtils.callJs(webView, "onAppCreate", "");

        serviceCaller = new NativeEventSender(this);
        LottieAnimationView lottie_loading = findViewById(R.id.lottie_loading);
        lottie_loading.setAnimation(R.raw.cash_anim);
        // A repeat count of Integer.MAX_VALUE keeps the loading animation looping.
        lottie_loading.setRepeatCount(Integer.MAX_VALUE);
        lottie_loading.playAnimation();
        isEnterMainActivity = this.getIntent().getBooleanExtra("IS_ENTER_MAINACTIVITY", false);

        {
            JSONObject event = new JSONObject();
            try {
                event.put("event_type", "LaunchCashCOre");
            }catch (Exception e){
                e.printStackTrace();
            }
            RemoteLogger.log(LogLevel.INFO, event);
            RemoteLogger.init(this);

        }
    }
    public JsBridgeHandler nativeService;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance is cleared only if it is this screen's own manager, so one set by
        // another screen is kept.
        if (RewardedAdManager.instance == offerwall.rewardedAdManager) {
            RewardedAdManager.instance = null;
        }
        // The background code is sent only when the screen is destroyed; onPause and onStop send
        // nothing.
        serviceCaller.sendEvent(com.web.webcore.main.js.api.ServiceName.APP_ENTER_BACKGROUND);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // PollFish is set up again on every resume with the shared user id, in release, reward and
        // offer-wall modes; the completed-survey listener does nothing.
        PollFish.initWith(this, new PollFish.ParamsBuilder(getString(R.string.pollfish_key))
                .releaseMode(true)
                .requestUUID(this.getPackageName() + ":" + PayloadBuilder.loadStoredValue(this))
                .pollfishCompletedSurveyListener((SurveyInfo surveyInfo) -> {
                })
                .rewardMode(true)
                .offerWallMode(true)
                .build()
        );
        if (webView != null) {
            // The foreground code reaches the page 3 s after resume, and is dropped if the screen
            // is finishing by then.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        serviceCaller.sendEvent(com.web.webcore.main.js.api.ServiceName.APP_ENTER_FOREGROUND);
                    }
                }
            }, 3000);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void loadTermsUrl() {
        // The remote config lives on the shared AppContext and is read again each time this runs.
        remoteConfig = AppContext.Holder.instance.remoteConfig;
        if (remoteConfig == null) {
            termsUrl = "";
            return;
        }
        termsUrl = remoteConfig.getTermsUrl();
        // An empty URL shows an error toast instead of loading.
        if (termsUrl.length() > 0) {
            Log.d("lucky", "url : " + termsUrl);
            webView.loadUrl(termsUrl);
        } else {
            Toast.makeText(WebActivity.this, "Something error!: " + termsUrl, Toast.LENGTH_SHORT).show();
        }
    }



}
