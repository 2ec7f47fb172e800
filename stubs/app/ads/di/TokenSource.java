// Stand-in for an ad SDK internal type.
package app.ads.di;

class TokenSource extends Provider {
    static TokenSource INSTANCE;
}
