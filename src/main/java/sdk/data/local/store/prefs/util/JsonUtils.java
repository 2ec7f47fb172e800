package sdk.data.local.store.prefs.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences (one file, named after the package): a value read back by the type of
 * its default (boolean or string).
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return prefs(context).getBoolean(key, (Boolean) defaultValue);
        }
        return prefs(context).getString(key, (String) defaultValue);
    }

    public static void putValue(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            prefs(context).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            prefs(context).edit().putString(key, (String) value).apply();
        }
    }
}
