/*
 * A pass-through with no logic: both methods hand the context, key and value straight to the
 * shared typed store, so entries written here and entries written there are the same.
 */
package sdk.data.local.store.prefs.util;

import android.content.Context;

/**
 * The app's own preferences, read back by the type of the default: the one typed store of
 * app.common.core.util.helper.json.JsonUtils.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return app.common.core.util.helper.json.JsonUtils.getPreference(context, key, defaultValue);
    }

    public static void putValue(Context context, String key, Object value) {
        app.common.core.util.helper.json.JsonUtils.putPreference(context, key, value);
    }
}
