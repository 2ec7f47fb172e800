// Stand-in for an ad SDK internal type.
package app.ads.di;

class RequestInfo {
    RequestInfo(Object... a) {}
}
