// Stand-in for an ad SDK internal type.
package app.ads.di;

class ExecutorProviders {
    static Provider<AdExecutor> BACKGROUND;
}
