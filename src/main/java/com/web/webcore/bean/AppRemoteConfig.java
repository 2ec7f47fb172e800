package com.web.webcore.bean;

import android.text.TextUtils;
import android.webkit.URLUtil;

import org.json.JSONException;
import org.json.JSONObject;

import support.data.common.json.parse.utils.JsonUtils;

/**
 * 远程配置
 */
public class AppRemoteConfig {
    public String originConfig;
    public JSONObject originJSON;

    /**
     * If the config fails to parse, originJSON stays null and isValid returns false.
     */
    public AppRemoteConfig(String config) {
        originConfig = config;

        try {
            originJSON = new JSONObject(originConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the parsed JSON, so edits made through the setters appear here. Falls back to the
     * raw text, or "" when it is empty.
     */
    public String getCurrentConfig() {
        if (originJSON == null) {
            return TextUtils.isEmpty(originConfig) ? "" : originConfig;
        } else {
            return originJSON.toString();
        }
    }

    /**
     * 用户条款Url
     */
    public String getTermsUrl() {
        JSONObject data = getData();
        return data == null ? "" : JsonUtils.getString(data, "terms");
    }

    public String getFairbidAppId() {
        JSONObject data = getData();
        return data == null ? "" : JsonUtils.getString(data, "fairbid_app_id");
    }

    /**
     * for tapjoy config
     */
    public String getTapjoySdkKey() {
        JSONObject data = getData();
        return data == null ? "" : JsonUtils.getString(data, "tapjoy_sdk_key");
    }

    /**
     * Does nothing when there is no "data" object.
     */
    public void setTermsUrl(String url) {
        JSONObject data = getData();
        if (data != null) {
            try {
                data.put("terms", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private String getMessage() {
        if (originJSON == null) return "";

        return JsonUtils.getString(originJSON, "message");
    }

    private JSONObject getData() {
        return originJSON == null ? null : JsonUtils.getObject(originJSON, "data");
    }

    private boolean isSuccess() {
        return "success".equalsIgnoreCase(getMessage());
    }

    public boolean isCoreOn() {
        // All three must hold: data.state is true, the message equals "success" ignoring case, and
        // URLUtil accepts the terms URL.
        return state() && isSuccess() && URLUtil.isValidUrl(getTermsUrl());
    }

    public boolean isValid() {
        return originJSON != null;
    }

    /**
     * A missing data object, a missing key or a non-boolean value all give false. getBoolean also
     * accepts the strings "true" and "false".
     */
    public boolean state() {
        JSONObject data = getData();
        boolean state = false;
        if (data != null) {
            if (JsonUtils.hasKey(data, "state")) {
                try {
                    state = data.getBoolean("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return data != null && state;
    }

    public void setState(boolean state) {
        JSONObject data = getData();
        if (data != null) {
            try {
                data.put("state", state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
