// Stand-in for an ad SDK internal type.
package app.ads.di;

class CheckFactory extends Provider {
    CheckFactory(Object... a) {}
}
