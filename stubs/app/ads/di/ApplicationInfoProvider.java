// Stand-in for an ad SDK internal type.
package app.ads.di;

class ApplicationInfoProvider extends Provider {
    ApplicationInfoProvider(Object... a) {}
    static android.content.pm.ApplicationInfo applicationInfo(Object o) {
        return null;
    }
}
