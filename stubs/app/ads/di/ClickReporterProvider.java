// Stand-in for an ad SDK internal type.
package app.ads.di;

class ClickReporterProvider {
    static Provider create(Object... a) {
        return null;
    }
}
