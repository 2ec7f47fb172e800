// Stand-in for an ad SDK internal type.
package app.ads.di;

class ScriptHolder extends SignalSource {
    ScriptHolder(Object... a) {}
}
