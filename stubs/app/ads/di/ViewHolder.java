// Stand-in for an ad SDK internal type.
package app.ads.di;

class ViewHolder extends Provider {
    ViewHolder(Object... a) {}
}
