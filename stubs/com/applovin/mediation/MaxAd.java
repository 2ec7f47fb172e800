// Stand-in for an AppLovin MAX ad as passed to listeners.
package com.applovin.mediation;

public interface MaxAd {
}
