// Stand-in for an ad SDK internal type.
package app.ads.di;

class ColorSources extends Provider {
    ColorSources(Object... a) {}
}
