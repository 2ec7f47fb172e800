// Stand-in for an ad SDK internal type.
package app.ads.di;

class BrowserClickHandler extends Provider {
    BrowserClickHandler(Object... a) {}
}
