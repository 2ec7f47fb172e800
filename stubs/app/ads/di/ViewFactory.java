// Stand-in for an ad SDK internal type.
package app.ads.di;

class ViewFactory extends Provider {
    ViewFactory(Object... a) {}
}
