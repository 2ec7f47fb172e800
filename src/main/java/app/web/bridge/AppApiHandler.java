/*
 * Exposes native features to the web page inside a WebActivity through named bridge handlers. Each
 * annotated method takes a JsResponse that carries the caller's id and JSON data, does its work,
 * and answers through the WVJB response callback with a JSON string. Replies are built with
 * buildData or buildError from the parent class, or with JsonUtils.buildErrorJson and code "801"
 * for failures. State is shared through the inherited activity, the offerwall reference taken at
 * construction, and the singletons AppContext, ApiClient and HttpClientFactory. Several handlers
 * answer later from network, ad-id or ad callbacks, and some answer before they launch the
 * external action.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ironsource.mediationsdk.IronSource;
import com.kochava.base.Tracker;
import com.pollfish.main.PollFish;
import com.fenlania.sdk.TRPlacement;
import com.web.webcore.bean.AppConfig;
import com.web.webcore.bean.AppInfo;
import com.web.webcore.bean.JsResponse;
import com.web.webcore.main.js.api.ServiceName;
import com.web.webcore.ui.WebActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceIdProvider;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import u362e.ua8f.api.ApiClient;
import app.callback.TypedCallback;
import app.service.log.LogLevel;
import app.service.log.RemoteLogger;
import app.common.core.util.helper.json.JsonUtils;

import app.ads.OfferWallCloseListener;
import app.ads.OfferWallManager;
import app.ads.NoOpAdCallback;
import app.ads.RewardedAdManager;
import app.ads.SurveyWallListener;
import app.startup.AdIdFetcher;
import app.startup.AppContext;
import app.web.http.HttpConstants;
import app.web.net.JsonHttpCallback;
import app.startup.http.HttpClientFactory;
import app.web.jsbridge.CurrencyFormatter;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Dispatch keys come from each method's BridgeMethod name, so renaming a Java method does not
 * change what the page calls, but changing a name value does.
 */
public final class AppApiHandler extends ResponseFactory {
  /**
   * Read by c_n and c_k to reach the survey placement and the rewarded-ad manager; when it is null
   * both handlers return without answering.
   */
  public OfferWallManager offerwall;

  /**
   * Copies the activity's offerwall reference once, so if the activity later assigns a new manager
   * to its field, this handler keeps using the old one.
   */
  public AppApiHandler(WebActivity activity) {
    this.activity = activity;
    this.offerwall = activity.offerwall;
  }

  /**
   * Collects the value of every static String field declared on ServiceName, private ones included
   * because of setAccessible, and returns them under "apis"; fields of any other type or
   * non-static ones are skipped.
   */
  @BridgeMethod(name = "c_q")
  public void apiList(JsResponse response, WVJBWebView.WVJBResponseCallback<String> callback) {
    List<String> list = new ArrayList<>();
    Class<ServiceName> serviceNameClass = ServiceName.class;
    Field[] fields = serviceNameClass.getDeclaredFields();

    if (fields != null) {
      for (Field field : fields) {
        field.setAccessible(true);
        Class<?> fieldType = field.getType();

        if (fieldType == String.class && Modifier.isStatic(field.getModifiers())) {
          try {
            // For a static field the object passed to get is ignored, so passing the Class object
            // works. A field that cannot be read is logged and left out of the list.
            list.add(String.valueOf(field.get(serviceNameClass)));
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          }
        }
      }
    }

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("apis", list);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    JSONObject returnObj = buildData("success", response.getCalledId(), "c_q", jsonObject);
    callback.onResult(returnObj.toString());
  }

  /**
   * Answers with "status" as the string "1" when CurrencyFormatter reports a VPN connection and
   * "0" otherwise. Any exception becomes an "801" error carrying its message.
   */
  @BridgeMethod(name = "c_h")
  public void checkVPN(final JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    final String callbackId = handlerData.getCalledId();

    try {
      JSONObject dataJson = new JSONObject();
      dataJson.put("status", CurrencyFormatter.isVpnConnected() ? "1" : "0");
      JSONObject returnObj = buildData("success", callbackId, "c_h", dataJson);
      callback.onResult(returnObj.toString());
    } catch (Exception e) {
      e.printStackTrace();
      String error = JsonUtils.buildErrorJson(callbackId, "801", e.getMessage());
      callback.onResult(error);
    }
  }

  /**
   * Reads config.json from the app assets and returns a reduced view of it: offerwall settings
   * grouped by platform, and the reward platform names.
   */
  @BridgeMethod(name = "c_j")
  public void getConfig(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    // Lenient parsing lets the asset hold JSON that a strict parser would reject.
    Gson gson = new GsonBuilder().setLenient().create();
    StringBuilder sb = new StringBuilder();
    try {
      InputStream is = activity.getAssets().open("config.json");
      InputStreamReader inputStreamReader = new InputStreamReader(is);
      BufferedReader reader = new BufferedReader(inputStreamReader);
      String line;
      // Lines are joined without separators. JSON treats newlines as whitespace, so the parse is
      // unaffected, but a string literal split across lines would lose its line break.
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }
      reader.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    JSONObject result = new JSONObject();
    JSONObject offerwallJO = new JSONObject();
    JSONObject rewardJO = new JSONObject();

    // For empty input Gson returns null, so a missing or empty asset yields a success reply whose
    // data is an empty object.
    AppConfig config = gson.fromJson(sb.toString(), AppConfig.class);
    if (null != config) {
      try {
        if (null != config.offerwall) {
          for (AppConfig.OfferWallBean bean : config.offerwall) {
            JSONObject jsonObject = new JSONObject();
            // Only non-empty fields are copied, so keys that are absent or blank never reach the
            // page as empty values.
            if (!TextUtils.isEmpty(bean.api_secret_key)) {
              jsonObject.put("api_secret_key", bean.api_secret_key);
            }
            if (!TextUtils.isEmpty(bean.api_id)) {
              jsonObject.put("api_id", bean.api_id);
            }
            if (!TextUtils.isEmpty(bean.open_type)) {
              jsonObject.put("open_type", bean.open_type);
            }
            if (!TextUtils.isEmpty(bean.api_pub_id)) {
              jsonObject.put("api_pub_id", bean.api_pub_id);
            }

            // Entries are keyed by platform. A later entry with the same platform replaces the
            // earlier one, so for two "x" entries only the second one's keys survive.
            offerwallJO.put(bean.platform, jsonObject);
          }
          result.put("offerwall", offerwallJO);
        }

        if (null != config.reward) {
          for (AppConfig.RewardBean bean : config.reward) {
            JSONObject jsonObject = new JSONObject();

            // Reward entries contribute only their platform name, each mapped to an empty object;
            // for example reward [{platform:"y"}] becomes {"reward":{"y":{}}}.
            rewardJO.put(bean.platform, jsonObject);
          }
          result.put("reward", rewardJO);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // Only the section names are logged; the values hold API keys.
    Log.d("luckylucky", "getConfig : " + result.names());

    JSONObject returnObj = buildData("success", handlerData.getCalledId(), "c_j", result);
    callback.onResult(returnObj.toString());
  }

  /**
   * Returns the cached AppInfo serialized by Gson plus a "user_agent" field. If no AppInfo exists
   * yet, the handler first builds one asynchronously through the advertising-id fetch.
   */
  @BridgeMethod(name = "a")
  public void getDeviceInfo(final JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    final String callbackId = handlerData.getCalledId();
    Properties props = System.getProperties();
    String ua = System.getProperty("http.agent");
    // Falls back to a user agent built from VM, OS and build properties when the http.agent
    // property is missing or empty.
    if (ua == null || ua.length() <= 0) {
      ua = props.getProperty("java.vm.name")
        + "/" + props.getProperty("java.vm.version")
        + "(" + props.getProperty("os.name")
        + ";" + Build.VERSION.RELEASE
        + ";" + Build.MODEL
        + "/" + Build.VERSION.INCREMENTAL
        + ")";
      // The separators alone make six characters, so if every part is empty the string is exactly
      // "/(;;/)", length 6, and the generic label replaces it.
      if (ua.length() <= 6) {
        ua = "UnKnown device";
      }
    }
    final String userAgent = ua;
    AppContext appContext = AppContext.Holder.instance;
    // Shared by both paths below. If the JSON conversion fails, the exception is only printed and
    // no reply is sent.
    AppContext.Listener listener = new AppContext.Listener() {
      @Override
      public void onAppInfoReady(AppInfo appInfo) {
        try {
          JSONObject dataJson = new JSONObject(new Gson().toJson(appInfo));
          dataJson.put("user_agent", userAgent);
          callback.onResult(buildData("success", callbackId, "a", dataJson).toString());
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    };
    // An empty AppInfo is stored before the fetch starts. A second call that arrives while the
    // fetch is still running sees a non-null value and is answered at once with whatever that
    // object holds.
    if (appContext.appInfo == null) {
      appContext.appInfo = new AppInfo();
      String packageName = appContext.context.getPackageName();
      Context context = appContext.context;
      String versionName;
      try {
        versionName = context.getPackageManager()
          .getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
        Log.w("AppUtils", e.getMessage(), e);
        // "0.0" stands in when the package manager cannot find this package.
        versionName = "0.0";
      }
      // The device id is generated only once and then kept in preferences under "sp_device_id", so
      // later calls reuse the stored value.
      String deviceId = (String) JsonUtils.getPreference(appContext.context, "sp_device_id", "");
      if (TextUtils.isEmpty(deviceId)) {
        deviceId = DeviceIdProvider.getDeviceId(appContext.context);
        JsonUtils.putPreference(appContext.context, "sp_device_id", deviceId);
      }
      // AdIdFetcher receives everything collected here plus the listener, and the listener
      // delivers the reply once the advertising id is available.
      DeviceIdProvider.fetchAdvertisingId(appContext.context,
        new AdIdFetcher(appContext, versionName, packageName, deviceId, listener));
    } else {
      listener.onAppInfoReady(appContext.appInfo);
    }
  }

  @BridgeMethod(name = "c_i")
  public void getUserInfo(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    // The key comes from the ApiClient singleton. Putting a null value into an org.json object
    // removes the key, so a missing user key gives a reply without "user_id".
    String userKey = ApiClient.InstanceHolder.instance.getUserKey();

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("user_id", userKey);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    JSONObject returnObj = buildData("success", handlerData.getCalledId(), "c_i", jsonObject);
    callback.onResult(returnObj.toString());
  }

  /**
   * Sends the page's HTTP request through ApiClient and returns the parsed JSON response. "method"
   * and "url" are required, "body" defaults to empty, and "header" is an optional object of string
   * values.
   */
  @BridgeMethod(name = "c_f")
  public void networkRequest(final JsResponse handlerData, final WVJBWebView.WVJBResponseCallback<String> callback) {
    JSONObject dataJson = handlerData.getData();
    String method = JsonUtils.getString(dataJson, "method");
    String url = JsonUtils.getString(dataJson, "url");
    String body = JsonUtils.getString(dataJson, "body");
    JSONObject headerJson = JsonUtils.getJsonObject(dataJson, "header");

    // A missing method or url is answered with an "801" error and no request is made.
    if (TextUtils.isEmpty(method) || TextUtils.isEmpty(url)) {
      sendErrorResponse(callback, new Exception("Request params error"), handlerData.getCalledId());
      return;
    }
    if (TextUtils.isEmpty(body)) {
      body = "";
    }
    HashMap<String, String> headers = new HashMap<>();
    if (headerJson != null) {
      try {
        Iterator<String> iter = headerJson.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          String value = JsonUtils.getString(headerJson, key);
          headers.put(key, value);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    // The null argument is passed through as it stands; the reply is produced only inside the
    // callback below.
    ApiClient.InstanceHolder.instance.send(method, url, body, headers, null, new TypedCallback() {
      @Override
      public void onSuccess(Object data) {
        // The success payload is cast to String and must parse as a JSON object; an array or plain
        // text goes to the catch block and becomes a "convert json failed" error with code -1.
        String resultStr = (String) data;
        try {
          Log.d("lucky", "onResponseSuccess url : " + url);

          JSONObject resultObj = new JSONObject(resultStr);


          Log.d("lucky", "onResponseSuccess : " + resultObj.toString());

          JSONObject returnDataObj = new JSONObject();
          try {
            // error_code 200 is added into the response body itself, and the envelope is assembled
            // by hand with CallbackId, Data and ServiceName instead of through buildData.
            resultObj.put("error_code", 200);
            returnDataObj.put("CallbackId", handlerData.getCalledId());
            returnDataObj.put("Data", resultObj);
            returnDataObj.put("ServiceName", "c_f");
          } catch (Exception e) {
            e.printStackTrace();
          }

          String result = returnDataObj.toString();
          Log.d("luckylucky", "onResponseSuccess success : " + result);

          callback.onResult(result);
        } catch (JSONException e) {
          Log.d("lucky", "onResponseSuccess : JSONException ");
          e.printStackTrace();
          String error = buildError("convert json failed", handlerData.getCalledId(), "c_f", -1).toString();
          callback.onResult(error);
        }
      }

      @Override
      public void onError(String message) {
        if (TextUtils.isEmpty(message)) {
          message = "";
        }
        Log.d("lucky", "onResponseFailed : " + message);
        try {
          // If the error text is JSON, only its "message" field is forwarded. For example
          // '{"message":"timeout"}' becomes "timeout", while plain text that fails to parse is
          // forwarded unchanged.
          JSONObject converObj = new JSONObject(message);
          message = JsonUtils.getString(converObj, "message");
        } catch (Exception e) {
        }
        String error = buildError(message, handlerData.getCalledId(), "c_f", -1).toString();
        Log.d("lucky", "onResponseFailed final result : " + error);
        callback.onResult(error);
      }
    });
  }

  /**
   * Same input contract as c_f, but builds an OkHttp request directly and enqueues it on the
   * shared client. The reply is produced by JsonHttpCallback, which gets the call id and the
   * activity's serviceCaller, not by this method.
   */
  @BridgeMethod(name = "c_g")
  public void networkRequestNormal(final JsResponse handlerData, final WVJBWebView.WVJBResponseCallback<String> callback) {
    JSONObject dataJson = handlerData.getData();
    String method = JsonUtils.getString(dataJson, "method");
    String url = JsonUtils.getString(dataJson, "url");
    String body = JsonUtils.getString(dataJson, "body");
    JSONObject headerJson = JsonUtils.getJsonObject(dataJson, "header");

    if (TextUtils.isEmpty(method) || TextUtils.isEmpty(url)) {
      sendErrorResponse(callback, new Exception("Request params error"), handlerData.getCalledId());
      return;
    }
    if (TextUtils.isEmpty(body)) {
      body = "";
    }
    HashMap<String, String> headers = new HashMap<>();
    if (headerJson != null) {
      try {
        Iterator<String> iter = headerJson.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          String value = JsonUtils.getString(headerJson, key);
          headers.put(key, value);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    HttpClientFactory httpClientFactory = HttpClientFactory.Holder.instance;
    JsonHttpCallback httpCallback = new JsonHttpCallback(handlerData.getCalledId(), activity.serviceCaller) {
    };
    HashMap<String, String> requestHeaderMap = new HashMap<>();
    Headers.Builder headersBuilder = null;
    // The headers are added to an OkHttp Headers.Builder, so a name or value that OkHttp rejects
    // throws here; the exception is printed and the remaining headers are skipped.
    try {
      headersBuilder = new Headers.Builder();
      if (headerJson != null) {
        Iterator<String> iter = headerJson.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          String value = JsonUtils.getString(headerJson, key);
          headersBuilder.add(key, value);
          requestHeaderMap.put(key, value);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    Headers requestHeaders = headersBuilder.build();
    // A non-empty body is sent as form-urlencoded; an empty body becomes null. OkHttp's method()
    // requires a body for methods such as POST and rejects one for GET, so callers must pair
    // method and body accordingly.
    RequestBody requestBody = !TextUtils.isEmpty(body) ? RequestBody.create(HttpConstants.formUrlEncoded, body) : null;
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.method(method, requestBody);
    requestBuilder.headers(requestHeaders);
    requestBuilder.url(url);
    Request request = requestBuilder.build();
    // enqueue runs the call on OkHttp's dispatcher threads and returns at once; the response
    // arrives later in httpCallback.
    httpClientFactory.getClient().newCall(request).enqueue(httpCallback);
  }

  /**
   * Replies with success first and only then asks CurrencyFormatter to open the store page for
   * "AppId". If the open fails after that, an "801" error follows the success reply. Without a
   * data object, no reply is sent.
   */
  @BridgeMethod(name = "c_b")
  public void openAppStore(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    JSONObject dataJson = handlerData.getData();
    String callbackId = handlerData.getCalledId();
    if (dataJson != null) {
      try {
        String appId = JsonUtils.getString(dataJson, "AppId");
        JSONObject returnObj = buildData("success", callbackId, "c_b", new JSONObject());
        callback.onResult(returnObj.toString());
        String url = "http://play.google.com/store/apps/details?id=" + appId;
        CurrencyFormatter.openUrl(activity, url);
      } catch (Exception e) {
        e.printStackTrace();
        String error = JsonUtils.buildErrorJson(callbackId, "801", e.getMessage());
        callback.onResult(error);
      }
    }
  }

  /**
   * Shares "Content" as plain text through the system chooser; when it is empty, a recommendation
   * line with this app's store link is used instead.
   */
  @BridgeMethod(name = "c_c")
  public void openShare(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    JSONObject dataJson = handlerData.getData();
    String content = JsonUtils.getString(dataJson, "Content");
    if (TextUtils.isEmpty(content)) {
      String packName = AppContext.Holder.instance.context.getPackageName();

      content = "Recommend a good app to you: "
        + "https://play.google.com/store/apps/details?id=" + packName;
    }
    Activity activity = this.activity;
    String title = "Share App";
    if (activity != null && !TextUtils.isEmpty(content)) {
      if (TextUtils.isEmpty(title)) {
        title = "Share";
      }
      try {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setType("text/plain");

        // The chooser is started from the activity, and any exception from starting it is only
        // printed.
        activity.startActivity(Intent.createChooser(shareIntent, title));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same order as c_b: success is sent before CurrencyFormatter opens "URL", so the page learns of
   * a failure only through a later "801" reply.
   */
  @BridgeMethod(name = "c_d")
  public void openUrl(JsResponse handlerData, final WVJBWebView.WVJBResponseCallback<String> callback) {
    final JSONObject dataJson = handlerData.getData();
    final String callbackId = handlerData.getCalledId();
    if (dataJson != null) {
      try {
        String url = JsonUtils.getString(dataJson, "URL");
        JSONObject returnObj = buildData("success", callbackId, "c_d", new JSONObject());
        callback.onResult(returnObj.toString());
        CurrencyFormatter.openUrl(activity, url);
      } catch (Exception e) {
        e.printStackTrace();
        String error = JsonUtils.buildErrorJson(callbackId, "801", e.getMessage());
        callback.onResult(error);
      }
    }
  }

  /**
   * Reads "MailTo", "Subject" and "Body", replies with success, then hands the values to
   * CurrencyFormatter.sendEmail.
   */
  @BridgeMethod(name = "c_e")
  public void sendEmail(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    JSONObject dataJson = handlerData.getData();
    String callbackId = handlerData.getCalledId();
    if (dataJson != null) {
      try {
        String to = JsonUtils.getString(dataJson, "MailTo");
        String subject = JsonUtils.getString(dataJson, "Subject");
        String body = JsonUtils.getString(dataJson, "Body");
        JSONObject returnObj = buildData("success", callbackId, "c_e", new JSONObject());
        callback.onResult(returnObj.toString());
        CurrencyFormatter.sendEmail(activity, to, subject, body);
      } catch (Exception e) {
        e.printStackTrace();
        String error = JsonUtils.buildErrorJson(callbackId, "801", e.getMessage());
        callback.onResult(error);
      }
    }
  }

  /**
   * Builds a Tracker event of type "kochavaEventType" and sends it. Each optional field is set
   * only when it is non-empty, so blank values leave the event field unset.
   */
  @BridgeMethod(name = "c_l")
  public void sendKochavaEvent(final JsResponse handlerData, final WVJBWebView.WVJBResponseCallback<String> callback) {
    String callbackId = handlerData.getCalledId();
    final JSONObject dataJson = handlerData.getData();
    if (dataJson != null) {
      String eventType = JsonUtils.getString(dataJson, "kochavaEventType");
      String customEventName = JsonUtils.getString(dataJson, "customEventNameString");

      String contentType = JsonUtils.getString(dataJson, "contentTypeString");
      String description = JsonUtils.getString(dataJson, "descriptionString");
      String contentId = JsonUtils.getString(dataJson, "contentIdString");
      String adType = JsonUtils.getString(dataJson, "adTypeString");
      String adPlacement = JsonUtils.getString(dataJson, "adPlacementString");
      String name = JsonUtils.getString(dataJson, "nameString");
      String userId = JsonUtils.getString(dataJson, "userIdString");

      Tracker.Event event = new Tracker.Event(eventType);

      if (!TextUtils.isEmpty(contentType)) {
        event.setContentType(contentType);
      }
      if (!TextUtils.isEmpty(description)) {
        event.setDescription(description);
      }
      if (!TextUtils.isEmpty(contentId)) {
        event.setContentId(contentId);
      }
      if (!TextUtils.isEmpty(adType)) {
        event.setAdType(adType);
      }
      if (!TextUtils.isEmpty(adPlacement)) {
        event.setAdPlacement(adPlacement);
      }
      if (!TextUtils.isEmpty(name)) {
        event.setName(name);
      }
      if (!TextUtils.isEmpty(userId)) {
        event.setUserId(userId);
      }

      Tracker.sendEvent(event);

      // This reply is built by hand with only "message" and "CallbackId" and no ServiceName,
      // unlike the buildData replies.
      JSONObject returnJO = new JSONObject();
      try {
        returnJO.put("message", "success");
        returnJO.put("CallbackId", callbackId);
      } catch (Exception e) {
        e.printStackTrace();
      }
      callback.onResult(returnJO.toString());
    } else {
      // A missing data object is answered with an "801" "Data is empty" error.
      sendErrorResponse(callback, new Exception("Data is empty"), handlerData.getCalledId());
    }
  }

  /**
   * Expects a nested "Data" object inside the call data, records it at INFO level, and triggers an
   * upload with the application context.
   */
  @BridgeMethod(name = "c_m")
  public void sendRemoteLog(final JsResponse handlerData, final WVJBWebView.WVJBResponseCallback<String> callback) {
    handlerData.getCalledId();
    JSONObject dataJson = handlerData.getData();

    JSONObject data = JsonUtils.getJsonObject(dataJson, "Data");

    // Both the outer data and the nested "Data" object must be present; otherwise an "801" error
    // is sent and nothing is logged.
    if (dataJson == null || data == null) {
      sendErrorResponse(callback, new Exception("Data is empty"), handlerData.getCalledId());
    } else {
      RemoteLogger.log(LogLevel.INFO, data);
      RemoteLogger.upload(AppContext.Holder.instance.context);
      // Success is sent right after upload is called, so it does not confirm that the upload
      // finished.
      callback.onResult(buildData("success", handlerData.getCalledId(), "c_m", new JSONObject()).toString());
    }
  }

  /**
   * Opens the survey or offer wall chosen by "platform". Only the unavailable cases answer the
   * page, with code -1 errors; a wall that is shown sends no reply here.
   */
  @BridgeMethod(name = "c_n")
  public void showOfferWallAndSurvey(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    JSONObject dataJson = handlerData.getData();
    // With no manager, no live activity or no data, the handler returns without any reply.
    if (offerwall == null || activity == null ||
      activity.isFinishing() || dataJson == null) {
      return;
    }
    String platform = JsonUtils.getString(dataJson, "platform");
    boolean success = true;
    switch (platform) {
      case "pollfish":
        PollFish.show();
        break;
      case "tapjoy":
        break;
      case "tapresearch":
        TRPlacement placement = offerwall.placement;
        // The survey wall is shown only when the placement exists and reports one available.
        // SurveyWallListener receives the manager and the activity to handle the wall's events.
        if (placement != null && placement.isSurveyWallAvailable()) {
          offerwall.placement.showSurveyWall(new SurveyWallListener(offerwall, activity));
        } else {
          Log.d("AdsHelper", "TapResearch Not available now, Please try later.");
          success = false;
        }
        if (!success) {
          String error = buildError("Survey not available now, Please try later",
            handlerData.getCalledId(), "c_n", -1).toString();
          callback.onResult(error);
        }
        break;
      case "ironsource":
        // Shown only when the SDK reports an offer wall ready; otherwise an error names the wall.
        if (IronSource.isOfferwallAvailable()) {
          IronSource.showOfferwall();
        } else {
          Log.d("AdsHelper", "IronSourceOfferWall Not available now, Please try later.");
          success = false;
        }
        if (!success) {
          String error = buildError("IronSourceOfferWall not available now, Please try later",
            handlerData.getCalledId(), "c_n", -1).toString();
          callback.onResult(error);
        }
        break;
      case "offertoro":
        break;
      case "adgem":
        // Same readiness rule as above, checked through the AdGem singleton.
        if (com.adgem.android.AdGem.get().isOfferWallReady()) {
          com.adgem.android.AdGem.get().showOfferWall(activity);
        } else {
          Log.d("AdsHelper", "Adgem Not available now, Please try later.");
          success = false;
        }
        if (!success) {
          String error = buildError("AdgemOfferWall not available now, Please try later",
            handlerData.getCalledId(), "c_n", -1).toString();
          callback.onResult(error);
        }
        break;
      case "adgate":
        // Opened without a readiness check; OfferWallCloseListener receives the manager and the
        // activity.
        AdGateMedia.getInstance().showOfferWall(activity, new OfferWallCloseListener(offerwall, activity));
        break;
    }
  }

  /**
   * Shows the rewarded video held by the offerwall's RewardedAdManager when it is loaded and
   * ready. It answers only with an error when no ad can be shown.
   */
  @BridgeMethod(name = "c_k")
  public void showRewardVideo(JsResponse handlerData, WVJBWebView.WVJBResponseCallback<String> callback) {
    // As in c_n, a missing manager or a finishing activity ends the call with no reply.
    if (offerwall == null || activity == null ||
      activity.isFinishing()) {
      return;
    }
    RewardedAdManager rewardedAdManager = offerwall.rewardedAdManager;
    boolean success = true;
    if (rewardedAdManager != null) {
      MaxRewardedAd ad = rewardedAdManager.rewardedAd;
      if (ad != null && ad.isReady()) {
        NoOpAdCallback listener = new NoOpAdCallback(offerwall);
        if (activity == null) {
          Log.e("luck", "\u52a0\u8f7dRewardHelper\u5931\u8d25\u3002");
        } else {
          // The listener is assigned before showAd so that the ad's events reach the
          // NoOpAdCallback built for this manager.
          rewardedAdManager.listener = listener;
          MaxRewardedAd rewardedAd = rewardedAdManager.rewardedAd;
          if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAdManager.rewardedAd.showAd();
          }
        }
      } else {
        Log.d("AdsHelper", "RewardVideo Not available now, Please try later");
        success = false;
      }
    } else {
      Log.d("AdsHelper", "RewardVideo Not available now, Please try later");
      success = false;
    }
    // An error is sent when the manager is missing or its ad is null or not ready; a successful
    // show sends nothing here.
    if (!success) {
      String error = buildError("RewardVideo Not available now, Please try later",
        handlerData.getCalledId(), "c_k", -1).toString();
      callback.onResult(error);
    }
  }

  /**
   * Shared failure reply: prints the stack trace and sends an "801" error carrying the exception
   * message under the given callback id.
   */
  public final void sendErrorResponse(WVJBWebView.WVJBResponseCallback<String> callback, Exception e, String callbackId) {
    e.printStackTrace();
    String error = JsonUtils.buildErrorJson(callbackId, "801", e.getMessage());
    callback.onResult(error);
  }
}
