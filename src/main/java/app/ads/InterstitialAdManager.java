/*
 * Wraps one AppLovin MAX interstitial for an activity. The constructor creates the ad from the
 * unit id in a string resource, attaches a listener and starts the first load at once. Failed
 * loads retry after an exponentially growing delay. A hidden ad or one that fails to show is
 * reloaded straight away, so another is ready for the next show. Only onAdHidden reports to the
 * AdCallback listener.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.web.cashads.R;

import java.util.concurrent.TimeUnit;

public class InterstitialAdManager {
    public com.applovin.mediation.ads.MaxInterstitialAd interstitialAd;
    public static InterstitialAdManager instance;
    /**
     * Counts consecutive failed loads and sets the backoff delay; onAdLoaded resets it to 0.
     */
    public int retryCount = 0;
    public Activity activity;
    /**
     * May be null; only onAdHidden reads it, to call onAdFinished.
     */
    public AdCallback listener;

    /**
     * 加载 MaxInterstitialAd
     */
    public InterstitialAdManager(Activity activity, AppLovinSdk sdk){
        this.activity = activity;
        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.max_interstitial_id),sdk,activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Resetting here makes the next run of failures start again from the shortest
                // delay.
                InterstitialAdManager.this.retryCount = 0;
                AdCallback outListener = InterstitialAdManager.this.listener;
                if(null==outListener){
                    return;
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                // The count goes up before the delay is computed, so delay = 2^min(6, count)
                // seconds: the first failure waits 2 s, the second 4 s, and the sixth and every
                // later one 64 s.
                InterstitialAdManager.this.retryCount ++;
                // exponential backoff
                long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2, Math.min(6, InterstitialAdManager.this.retryCount)));
                // The no-argument Handler binds to the looper of the thread running this callback,
                // and the retry is posted there.
                Handler handler = new Handler();
                Log.d("luck","Interstitial adUnitId : " + adUnitId);
                Log.d("luck","Interstitial errorCode : " + errorCode);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If this load fails too, onAdLoadFailed schedules the next try with a
                        // longer delay.
                        InterstitialAdManager.this.interstitialAd.loadAd();
                    }
                },delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {


            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // 无论看完广告了多少，都要重新加载
                InterstitialAdManager.this.interstitialAd.loadAd();
                // The reload is requested before the listener hears that the ad finished; with no
                // listener, only the reload happens.
                if(InterstitialAdManager.this.listener!=null){
                    InterstitialAdManager.this.listener.onAdFinished();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdCallback outListener = InterstitialAdManager.this.listener;
                if(null==outListener){
                    return;
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                Log.d("luck","interstitial onAdDisplayFailed : " + errorCode);
                // A display failure reloads at once, with no backoff and no change to retryCount.
                InterstitialAdManager.this.interstitialAd.loadAd();
                AdCallback outListener = InterstitialAdManager.this.listener;
                if(null==outListener){
                    return;
                }
            }
        });
        // The listener is already attached, so the result of this first load goes through the
        // callbacks above.
        interstitialAd.loadAd();
    }
}
