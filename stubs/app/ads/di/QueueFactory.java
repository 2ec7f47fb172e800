// Stand-in for an ad SDK internal type.
package app.ads.di;

class QueueFactory extends Provider {
    QueueFactory(Object... a) {}
}
