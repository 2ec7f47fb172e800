// Stand-in for the ad SDK's check and assembly helpers: no behaviour.
package app.ads.sdk.core.util.common;

import app.ads.di.AdLoadPipeline;
import app.ads.di.AdLoaderFactory;

public class JsonUtils {
    public static void checkNotNull(Object o, String name) {}
    public static void checkNotNullResult(Object o) {}
    public static AdLoadPipeline createPipeline(Object... a) {
        return null;
    }
    public static AdLoaderFactory createLoaderFactory(Object... a) {
        return null;
    }
    public static Object loaderClickListener(Object... a) {
        return null;
    }
    public static Object listenerClickListeners(Object... a) {
        return null;
    }
    public static Object visibilityClickListeners(Object o) {
        return null;
    }
}
