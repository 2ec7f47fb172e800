// Stand-in for an ad SDK internal type.
package app.ads.di;

class TokenFactory extends Provider {
    TokenFactory(Object... a) {}
}
