/*
 * Manages the AppLovin MAX rewarded ad for one activity. The constructor gets the ad for the
 * reward unit id from a string resource and attaches a listener. It then posts the first load 1.5
 * s later. Every load goes through the static loadAd. Failed loads back off exponentially using
 * retryCount, while a display failure or a hidden ad reloads at once. Only onAdHidden reports to
 * the AdCallback listener, so callers learn that the ad closed, not whether a reward was earned.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.web.cashads.R;

import java.util.concurrent.TimeUnit;

/**
 * 管理 MaxRewardedAd 的状态
 */
public class RewardedAdManager {
    public MaxRewardedAd rewardedAd;
    /**
     * The manager of the activity that last initialised the SDK (SdkInitListener); released when
     * that activity is destroyed.
     */
    public static RewardedAdManager instance;
    /**
     * Counts consecutive failed loads for the backoff; onAdLoaded resets it to 0.
     */
    public int retryCount = 0;
    public Activity activity;
    /**
     * May be null; only onAdHidden calls it.
     */
    public AdCallback listener;

    /**
     * 加载rewardedAd
     */
    public static void loadAd(RewardedAdManager manager){
        Log.d("luck","reward adUnitId start load");
        manager.rewardedAd.loadAd();
    }


    public RewardedAdManager(Activity activity, AppLovinSdk sdk){
        this.activity = activity;
        rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.max_reward_id), sdk,activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, int errorCode) {
                // Reloads immediately, with no backoff and with retryCount unchanged.
                loadAd(RewardedAdManager.this);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // 无论看完广告了多少，都要重新加载
                loadAd(RewardedAdManager.this);
                // The reload is requested before the listener is told, so the next ad is loading
                // whether or not anyone is listening.
                if(RewardedAdManager.this.listener!=null){
                    RewardedAdManager.this.listener.onAdFinished();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdCallback outListener = RewardedAdManager.this.listener;
                if(null==outListener){
                    return;
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                AdCallback outListener = RewardedAdManager.this.listener;
                if(null==outListener){
                    return;
                }
            }


            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                AdCallback outListener = RewardedAdManager.this.listener;
                if(null==outListener){
                    return;
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                // The delay is 2^min(6, retryCount) seconds, after the increment: 2 s, then 4 s, 8
                // s and so on, capped at 64 s from the sixth failure onward.
                retryCount ++;
                // exponential backoff
                long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2, Math.min(6, retryCount)));
                // The no-argument Handler posts the retry to the looper of the thread running this
                // callback.
                Handler handler = new Handler();
                Log.d("luck","reward adUnitId : " + adUnitId);
                Log.d("luck","reward errorCode : " + errorCode);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(RewardedAdManager.this);
                    }
                },delayMillis);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("luck","reward adUnitId success");
                // A success clears the failure count, so a later failure waits 2 s again.
                retryCount = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }
        });


        // The first load runs 1500 ms after construction, not in the constructor; the listener is
        // attached by then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd(RewardedAdManager.this);
            }
        },1500);
    }

}
