// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsKeyFactory extends Provider {
    static SignalsKeyFactory INSTANCE;
}
