// Stand-in for an ad SDK internal type.
package app.ads.di;

class ContextHelper {
    static android.content.Context get(Object o) {
        return null;
    }
}
