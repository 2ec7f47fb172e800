// Stand-in for an ad SDK internal type.
package app.ads.di;

class TokenizerFactory extends Provider {
    TokenizerFactory(Object... a) {}
}
