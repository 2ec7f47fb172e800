// Stand-in for an ad SDK internal type.
package app.ads.di;

class ClosedListenerSetProvider extends Provider {
    ClosedListenerSetProvider(Object... a) {}
}
