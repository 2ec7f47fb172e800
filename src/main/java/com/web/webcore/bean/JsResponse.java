package com.web.webcore.bean;

import android.text.TextUtils;

import org.json.JSONObject;

import support.data.common.json.parse.utils.JsonUtils;

public class JsResponse {
    public JSONObject data;
    public JSONObject root;
    public String calledId = "";
    public String serviceName = "";

    /**
     * Returns null when the text is not a JSON object, so callers must check for null before
     * calling isValid.
     */
    public static JsResponse get(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JsResponse result = new JsResponse();
            result.root = json;
            result.serviceName = JsonUtils.getString(json, "ServiceName");
            result.calledId = JsonUtils.getString(json, "CallbackId");
            result.data = JsonUtils.getObject(json, "Data");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isValid() {
        // Needs both a callback id and a service name, while data is not checked.
        return !TextUtils.isEmpty(calledId) && !TextUtils.isEmpty(serviceName);
    }

    public String getCalledId() {
        return calledId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getRoot() {
        return root;
    }
}
