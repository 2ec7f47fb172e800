// Stand-in for an AppLovin MAX reward as passed to listeners.
package com.applovin.mediation;

public interface MaxReward {
}
