// Stand-in for an ad SDK internal type.
package app.ads.di;

class ContentVerticalSetter {
    ContentVerticalSetter(Object... a) {}
}
