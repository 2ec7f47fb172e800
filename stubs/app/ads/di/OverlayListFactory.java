// Stand-in for an ad SDK internal type.
package app.ads.di;

class OverlayListFactory extends Provider {
    OverlayListFactory(Object... a) {}
}
