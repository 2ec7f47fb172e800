// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdapterRenderer<A, B, C> {}
