// Stand-in for an ad SDK internal type.
package app.ads.di;

class AppEventListenerSetProvider extends Provider {
    AppEventListenerSetProvider(Object... a) {}
}
