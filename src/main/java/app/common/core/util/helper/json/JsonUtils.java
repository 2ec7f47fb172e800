package app.common.core.util.helper.json;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The bridge's JSON reads, its error answer, and values kept in the app's default preferences.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * The value of the key as text; "" when the object is null or the key is missing or null.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key);
    }

    /**
     * The object under the key; null when there is none.
     */
    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null || key == null ? null : json.optJSONObject(key);
    }

    /**
     * The bridge's error answer: {"CallbackId":..., "Data":{"error_code":..., "message":...}}.
     */
    public static String buildErrorJson(String callbackId, String errorCode, String message) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("error_code", errorCode);
            data.put("message", message);
            json.put("CallbackId", callbackId);
            json.put("Data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Reads a kept value of the default value's type (String, Boolean, Integer, Long or Float).
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = preferences(context);
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Keeps a value under its own type (String, Boolean, Integer, Long or Float; anything else as text).
     */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
