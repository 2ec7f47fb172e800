// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdSources {
    static com.google.android.gms.internal.ads.zzbar get(Object o) {
        return null;
    }
}
