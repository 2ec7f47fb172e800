// Stand-in for an ad SDK internal type.
package app.ads.di;

class VerifierFactory extends Provider {
    VerifierFactory(Object... a) {}
}
