// Stand-in for an ad SDK internal type.
package app.ads.di;

class StatusListenerSetProvider extends Provider {
    StatusListenerSetProvider(Object... a) {}
}
