/*
 * Application start-up: first it creates shared singletons, including the session manager, the
 * GreenDao database, the app context, the HTTP client, TapResearch and analytics. Then it builds
 * the API base URL and configures the shared ApiClient session and the RequestDispatcher HTTP
 * client. AppContext's context is set before it is read back for the URL resource. The session is
 * created before the dispatcher reads its device info.
 */
package fun.code.income;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.budget.tracker.savemoney.R;

import com.fenlania.sdk.TapResearch;

import fun.code.income.money.greendao.GreenDaoManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import cashcore.common.bridge.web.js.util.JsonUtils;
import u362e.ua8f.api.ApiClient;
import app.net.callback.DecodingInterceptor;
import app.net.callback.HeaderInterceptor;
import app.net.callback.RequestDispatcher;
import app.net.callback.ResultCallback;
import app.net.callback.RetryInterceptor;
import app.net.callback.Session;
import app.attribution.DebugLog;
import app.startup.AppContext;
import app.startup.http.HttpClientFactory;

import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.util.helpers.AnalyticsTracker;

public class IncomeApp extends Application {



    @Override
    public void onCreate() {
        super.onCreate();
        SessionManager.getInstance();
        GreenDaoManager.getInstance().init(this);
        // Must come before AppContext's context is read further down.
        AppContext.Holder.instance.context = this;
        HttpClientFactory.Holder.instance.getClient();
        TapResearch.configure(this.getString(com.web.webcore.R.string.tap_research_key), this);

        AnalyticsTracker.ensureLoaded();
        // The Kochava id is stored on the session below.
        final String kochavaId = this.getString(
                R.string.kochava_id
        );
        Context appContext = AppContext.Holder.instance.context;
        String host = appContext.getString(com.web.webcore.R.string.base_auth_url);
        // An empty base URL resource aborts app start with an exception.
        if (TextUtils.isEmpty(host)) {
            throw new NullPointerException("Base_url不能为空");
        }
        host = JsonUtils.combine(JsonUtils.getAppKey(appContext), host);

        String apiUrl = String.format("https://%s.com", host);

        // The session is created once and kept by the shared API client
        ApiClient apiClient = ApiClient.InstanceHolder.instance;
        // The session is created only once and kept on the shared ApiClient.
        if (apiClient.session == null) {
            apiClient.session = new Session(this);
        }
        Session session = apiClient.session;
        session.kochavaId = kochavaId;
        // Debug is switched off here, so this path does not add the body-logging interceptor.
        Session.debug = false;
        if (TextUtils.isEmpty(apiUrl)) {
            String message = StringDecoder.decode("");
            if (DebugLog.debugEnabled) {
                Log.e(DebugLog.tag, message);
            }
        } else {
            // The decoded suffix is appended only when the URL does not already end with it, so it
            // is never doubled.
            session.apiUrl = !apiUrl.endsWith(StringDecoder.decode(""))
                    ? apiUrl + StringDecoder.decode("") : apiUrl;
            RequestDispatcher dispatcher = RequestDispatcher.getInstance();
            String bundleId = session.deviceInfo.getBundleId();
            String appVersion = session.deviceInfo.getAppVersion();
            String deviceUserAgent = session.deviceInfo.getDeviceUserAgent();
            boolean debug = Session.debug;
            // The HTTP client is built only on first use
            if (dispatcher.apiService == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.retryOnConnectionFailure(true);
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                // Interceptors run in the order they are added: headers, then retry, then
                // decoding.
                builder.addInterceptor(new HeaderInterceptor(bundleId, appVersion, deviceUserAgent));
                builder.addInterceptor(new RetryInterceptor());
                builder.addInterceptor(new DecodingInterceptor());
                if (debug) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(loggingInterceptor);
                }
                dispatcher.apiService = builder.build();
            }
            // Replaced on every call with a callback bound to the current session.
            RequestDispatcher.DispatcherHolder.instance.attributionListener = new ResultCallback(session);
        }

    }


}
