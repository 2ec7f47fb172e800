package com.web.webcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.adgem.android.AdGem;
import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenlania.url.UrlQuery;
import com.ironsource.mediationsdk.IronSource;
import com.pollfish.main.PollFish;
import com.web.webcore.bean.AppRemoteConfig;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import app.ads.NoOpAdCallback;
import app.ads.OfferWallManager;
import app.ads.SdkInitTask;
import app.startup.AppContext;
import app.web.jsbridge.CurrencyFormatter;
import app.web.view.WebPageClient;
import app.net.callback.Session;
import u362e.ua8f.api.ApiClient;

// IncomeApp stops at start (it opens the database under its hidden name ""), so WebActivity runs
// under a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityBridgeTest {
    private static final String PREFIX = "WebViewJavascriptBridge._handleMessageFromJava(";
    private static final String TERMS = "https://example.com/terms";

    private ActivityController<WebActivity> controller;
    private WebActivity activity;
    private ShadowWebView web;
    private int calls;

    @Before
    public void launch() throws Exception {
        AppContext.Holder.instance.context = RuntimeEnvironment.getApplication();
        AppContext.Holder.instance.remoteConfig = new AppRemoteConfig(
                "{\"message\":\"success\",\"data\":{\"state\":true,\"terms\":\"" + TERMS + "\"}}");
        // The backend session IncomeApp would have opened.
        ApiClient.instance.session = new Session(RuntimeEnvironment.getApplication());
        ApiClient.instance.session.apiUrl = "https://example.com/";
        controller = Robolectric.buildActivity(WebActivity.class);
        // onCreate's last call, RemoteLogger.init, uploads the log and stops on a hidden header name.
        assertEquals("name is empty", assertThrows(IllegalArgumentException.class, controller::create).getMessage());
        // The endless loading animation would never let the main looper idle.
        ((LottieAnimationView) controller.get().findViewById(com.web.webcore.R.id.lottie_loading)).cancelAnimation();
        controller.start().postCreate(null).resume().visible();
        activity = controller.get();
        web = shadowOf(activity.webView);
    }

    @After
    public void closeSession() {
        ApiClient.instance.session = null;
    }

    /** What the page is sent last: the bridge message handed to its JavaScript. */
    private JSONObject toPage() throws Exception {
        String js = web.getLastEvaluatedJavascript();
        return new JSONObject(js.substring(PREFIX.length(), js.length() - 2));
    }

    /** The page calls NativeService with its message; returns the answer to the page's callback. */
    private JSONObject call(String service, String data) throws Exception {
        String message = data == null ? "{\"ServiceName\":\"" + service + "\",\"CallbackId\":\"7\"}"
                : "{\"ServiceName\":\"" + service + "\",\"CallbackId\":\"7\",\"Data\":" + data + "}";
        return page(message);
    }

    private JSONObject page(Object message) throws Exception {
        String id = "cb" + (++calls);
        Object bridge = web.getJavascriptInterface("WVJBInterface");
        Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        notice.invoke(bridge, new JSONObject().put("handlerName", "NativeService")
                .put("callbackId", id).put("data", message).toString());
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject answer = toPage();
        return id.equals(answer.optString("responseId")) ? new JSONObject(answer.getString("responseData")) : null;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launchLoadsTermsAndTellsThePage() throws Exception {
        assertEquals(TERMS, web.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());
        assertEquals("onAppCreate", toPage().getString("handlerName"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        JSONObject event = toPage();
        assertEquals("NativeCallJS", event.getString("handlerName"));
        assertEquals("c_p", new JSONObject(event.getString("data")).getString("ServiceName"));
        controller.pause().stop().destroy();
        assertEquals("c_o", new JSONObject(toPage().getString("data")).getString("ServiceName"));
    }

    @Test
    public void invalidMessagesGetTheErrorEnvelope() throws Exception {
        assertEquals("{\"CallbackId\":\"\",\"Data\":{\"message\":\"Invalid message\",\"error_code\":-1},"
                + "\"ServiceName\":\"\"}", page("not json").toString());
        assertEquals("Invalid message", page(new JSONObject().put("ServiceName", "c_q"))
                .getJSONObject("Data").getString("message"));
        assertEquals("{\"CallbackId\":\"7\",\"Data\":{\"message\":\"Unknown service\",\"error_code\":-1},"
                + "\"ServiceName\":\"zz\"}", call("zz", "{}").toString());
    }

    @Test
    public void answersApiListVpnConfigAndUser() throws Exception {
        JSONObject apis = call("c_q", "{}");
        assertEquals("success", apis.getString("message"));
        assertEquals("7", apis.getString("CallbackId"));
        assertEquals("[a, c_i, c_j, c_o, c_p, c_b, c_c, c_d, c_e, c_f, c_g, c_h, c_k, c_n, c_q, c_l, c_m]",
                apis.getJSONObject("Data").getString("apis"));
        assertEquals(CurrencyFormatter.isVpnConnected() ? "1" : "0",
                call("c_h", "{}").getJSONObject("Data").getString("status"));
        JSONObject config = call("c_j", "{}").getJSONObject("Data");
        assertEquals("{\"api_secret_key\":\"placeholder-adgate-secret\",\"api_id\":\"placeholder-adgate-id\","
                + "\"open_type\":\"sdk\"}", config.getJSONObject("offerwall").getJSONObject("adgate").toString());
        assertEquals("{\"applovin\":{}}", config.getJSONObject("reward").toString());
        JSONObject user = call("c_i", "{}");
        assertEquals("c_i", user.getString("ServiceName"));
        // The user id is the stored device key, kept under a hidden preference key: "".
        assertEquals("", user.getJSONObject("Data").getString("user_id"));

        // Device info answers once the advertising id is read (none is bound here).
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        AppContext.Holder.instance.appInfo = null;
        JSONObject device = call("a", "{}");
        for (int i = 0; i < 100 && device == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject sent = toPage();
            if (("cb" + calls).equals(sent.optString("responseId"))) {
                device = new JSONObject(sent.getString("responseData"));
            }
        }
        assertEquals("a", device.getString("ServiceName"));
        assertEquals(activity.getPackageName(), device.getJSONObject("Data").getString("bundle_id"));
        assertEquals("", device.getJSONObject("Data").getString("ad_id"));
        assertFalse(device.getJSONObject("Data").getString("user_agent").isEmpty());
        // Asked again, it answers at once.
        assertEquals(device.getJSONObject("Data").toString(), call("a", "{}").getJSONObject("Data").toString());
    }

    @Test
    public void networkRequests() throws Exception {
        JSONObject missing = call("c_f", "{\"url\":\"x\"}");
        assertEquals("{\"CallbackId\":\"7\",\"Data\":{\"error_code\":\"801\",\"message\":\"Request params error\"}}",
                missing.toString());
        assertEquals(missing.toString(), call("c_g", "{\"method\":\"GET\"}").toString());
        // The backend client refuses every method but the hidden ones, with a hidden message.
        assertEquals("{\"CallbackId\":\"7\",\"Data\":{\"message\":\"\",\"error_code\":-1},\"ServiceName\":\"c_f\"}",
                call("c_f", "{\"method\":\"GET\",\"url\":\"https://example.com/api\"}").toString());

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"a\":1}"));
        server.start();
        try {
            assertNull(call("c_g", new JSONObject().put("method", "GET").put("url", server.url("/p?q=1").toString())
                    .put("header", new JSONObject().put("X-Page", "yes")).toString()));
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("GET /p?q=1", request.getRequestLine().replace(" HTTP/1.1", ""));
            assertEquals("yes", request.getHeader("X-Page"));
            JSONObject event = null;
            for (int i = 0; i < 100 && event == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                JSONObject sent = toPage();
                if (sent.optString("data").contains("c_g")) {
                    event = sent;
                }
            }
            assertEquals("NativeCallJS", event.getString("handlerName"));
            JSONObject answer = new JSONObject(event.getString("data"));
            assertEquals("{\"CallbackId\":\"7\",\"Data\":{\"error_code\":200,\"data\":\"{\\\"a\\\":1}\","
                    + "\"message\":\"success\"},\"ServiceName\":\"c_g\"}", answer.toString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void storeShareUrlAndEmailStartIntents() throws Exception {
        JSONObject store = call("c_b", "{\"AppId\":\"com.example.app\"}");
        assertEquals("success", store.getString("message"));
        assertEquals("c_b", store.getString("ServiceName"));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.app", intent.getDataString());

        assertNull(call("c_c", "{\"Content\":\"hello\"}"));
        intent = started();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("hello", share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("c_d", call("c_d", "{\"URL\":\"https://example.com/x\"}").getString("ServiceName"));
        assertEquals("https://example.com/x", started().getDataString());

        assertEquals("c_e", call("c_e", "{\"MailTo\":\"a@example.com\",\"Subject\":\"S\",\"Body\":\"B\"}")
                .getString("ServiceName"));
        intent = started();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:a@example.com", intent.getDataString());
        assertEquals("S", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("B", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eventsLogsOfferWallsAndAds() throws Exception {
        assertEquals("{\"message\":\"success\",\"CallbackId\":\"7\"}",
                call("c_l", "{\"kochavaEventType\":\"Purchase\",\"nameString\":\"n\"}").toString());
        String empty = "{\"CallbackId\":\"7\",\"Data\":{\"error_code\":\"801\",\"message\":\"Data is empty\"}}";
        assertEquals(empty, call("c_l", null).toString());
        assertEquals(empty, call("c_m", null).toString());

        for (String platform : Arrays.asList("tapresearch", "ironsource", "adgem")) {
            JSONObject error = call("c_n", "{\"platform\":\"" + platform + "\"}");
            assertEquals("c_n", error.getString("ServiceName"));
            assertEquals(-1, error.getJSONObject("Data").getInt("error_code"));
        }
        IronSource.offerwallAvailable = true;
        AdGem.get().offerWallReady = true;
        int ironSourceShows = IronSource.offerwallShows;
        int adGemShows = AdGem.get().offerWallShows;
        assertNull(call("c_n", "{\"platform\":\"ironsource\"}"));
        assertNull(call("c_n", "{\"platform\":\"adgem\"}"));
        assertEquals(ironSourceShows + 1, IronSource.offerwallShows);
        assertEquals(adGemShows + 1, AdGem.get().offerWallShows);
        IronSource.offerwallAvailable = false;
        AdGem.get().offerWallReady = false;
        AdGateMedia adGate = AdGateMedia.getInstance();
        int polls = PollFish.shows;
        int gates = adGate.shows;
        assertNull(call("c_n", "{\"platform\":\"pollfish\"}"));
        assertNull(call("c_n", "{\"platform\":\"adgate\"}"));
        assertEquals(polls + 1, PollFish.shows);
        assertEquals(gates + 1, adGate.shows);
        adGate.wallCode = null;
        adGate.closeListener.onOfferWallClosed();
        assertEquals(activity.getString(com.web.webcore.R.string.adgate_key), adGate.wallCode);

        String notReady = "{\"CallbackId\":\"7\",\"Data\":{\"message\":\"RewardVideo Not available now, Please try later\","
                + "\"error_code\":-1},\"ServiceName\":\"c_k\"}";
        assertEquals(notReady, call("c_k", "{}").toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        MaxRewardedAd ad = activity.offerwall.rewardedAdManager.rewardedAd;
        ad.ready = false;
        assertEquals(notReady, call("c_k", "{}").toString());
        ad.ready = true;
        int shows = ad.shows;
        assertNull(call("c_k", "{}"));
        assertEquals(shows + 1, ad.shows);
        assertTrue(activity.offerwall.rewardedAdManager.listener instanceof NoOpAdCallback);
        // A new activity (a rotation) gets a rewarded ad manager of its own.
        Activity next = Robolectric.buildActivity(Activity.class).create().get();
        OfferWallManager nextManager = new OfferWallManager();
        new SdkInitTask(nextManager, next, "key").run();
        assertSame(next, nextManager.rewardedAdManager.activity);
        ad.ready = false;
        // With data, c_m uploads the log and stops where onCreate's upload does.
        assertThrows(IllegalArgumentException.class, () -> call("c_m", "{\"Data\":{\"event_type\":\"page\"}}"));
    }

    @Test
    public void pageClientErrorsShowRetryAndRetryReloads() {
        WebPageClient client = (WebPageClient) web.getWebViewClient();
        View retry = activity.retryView;
        client.onReceivedError(activity.webView, -2, "other resource", "https://example.com/img.png");
        client.onReceivedError(activity.webView, -1, "unknown", TERMS);
        client.onReceivedError(activity.webView, -2, "no url", null);
        client.onReceivedError(activity.webView, -12, "bad url", null);
        assertEquals(View.GONE, retry.getVisibility());
        client.onReceivedError(activity.webView, -2, "host lookup", TERMS);
        assertEquals(View.VISIBLE, retry.getVisibility());

        client.onPageFinished(activity.webView, TERMS);
        assertTrue(activity.isReady);
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        activity.webView.loadUrl("about:blank");
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(TERMS, web.getLastLoadedUrl());
    }

    @Test
    public void urlQueryBuildsAndParses() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b[]", 2);
        map.put("c", null);
        assertEquals("a=1&b[]2&c=", UrlQuery.buildQuery(map));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("x", "1");
        item.put("y", "2");
        assertEquals("x=1&ids[]y=2&ids[]x=1&ids[]y=2", UrlQuery.buildArrayQuery("ids", Arrays.asList(item, item)));
        assertEquals(Collections.singletonMap("k", "v1"), UrlQuery.parseQueryParams("https://example.com/?k=v1&k=v2"));
        assertFalse(UrlQuery.parseQueryParams("https://example.com/").containsKey("k"));
    }
}
