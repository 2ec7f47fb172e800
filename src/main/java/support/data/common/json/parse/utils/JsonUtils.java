/*
 * Every read checks the object for null first, so the result of getObject can go straight into
 * another read.
 */
package support.data.common.json.parse.utils;

import org.json.JSONObject;

/**
 * Null-safe reads from a JSONObject.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * The value of the key as text; "" when the object is null or the key is missing or null.
     */
    public static String getString(JSONObject json, String key) {
        // isNull also matches an explicit JSON null, which gives "" here where optString would
        // give "null".
        if (!hasKey(json, key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key);
    }

    /**
     * The object under the key; null when there is none.
     */
    public static JSONObject getObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static boolean hasKey(JSONObject json, String key) {
        return json != null && key != null && json.has(key);
    }
}
