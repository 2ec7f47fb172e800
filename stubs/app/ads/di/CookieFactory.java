// Stand-in for an ad SDK internal type.
package app.ads.di;

class CookieFactory extends Provider {
    CookieFactory(Object... a) {}
}
