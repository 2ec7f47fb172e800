// Stand-in for an ad SDK internal type.
package app.ads.di;

class UtilProvider extends Provider {
    UtilProvider(Object... a) {}
    static com.google.android.gms.ads.internal.util.zzf get(Object o) {
        return null;
    }
}
