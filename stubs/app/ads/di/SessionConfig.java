// Stand-in for an ad SDK internal type.
package app.ads.di;

class SessionConfig extends ContextModule {}
