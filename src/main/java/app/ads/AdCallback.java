package app.ads;

/**
 *
 * RewardedAdManager / InterstitialAdManager 回调
 *
 */
public abstract class AdCallback {
    /**
     * Both ad managers call this after an ad is hidden, once reloading has already started.
     */
    public abstract void onAdFinished();
}
