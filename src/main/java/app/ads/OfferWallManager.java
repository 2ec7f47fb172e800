/*
 * Holds the state that the ad and survey listeners share: the AdGate wall id, the TapResearch
 * placement id and ready placement, and the rewarded ad manager that SdkInitListener supplies.
 * loadAdGate and initTapResearch both give their provider the same user id: the package name, a
 * colon, then the value from PayloadBuilder.loadStoredValue. The close and dismiss listeners call
 * these methods again, so a fresh wall is prepared after each one is shown.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.adgatemedia.sdk.network.OnOfferWallLoadFailed;
import com.adgatemedia.sdk.network.OnOfferWallLoadSuccess;
import com.fenlania.sdk.PlacementListener;
import com.fenlania.sdk.TRPlacement;
import com.fenlania.sdk.TapResearch;

import java.util.HashMap;

import app.attribution.PayloadBuilder;
import app.callback.ResultCallback;
import app.util.InputHelper;

public class OfferWallManager{
    /**
     * Read by SurveyWallListener when it initialises TapResearch again after a dismissal.
     */
    public  String placementId;
    public TRPlacement placement;
    public  String offerWallId;
    /**
     * Null until SdkInitListener assigns it after MAX initialisation finishes.
     */
    public RewardedAdManager rewardedAdManager;
    public ResultCallback callback;


    public OfferWallManager(){

    }

    public final void loadAdGate(Activity activity, String wallId){
        HashMap<String ,String > sub = new HashMap<>();
        AdGateMedia instance = AdGateMedia.getInstance();
        instance.setDebugMode(false);
        // The extra parameters map is passed empty. Both load callbacks are empty, so nothing here
        // reacts to whether the wall loaded.
        instance.loadOfferWall(activity,wallId,activity.getPackageName() + ":" + PayloadBuilder.loadStoredValue(activity),sub,new OnOfferWallLoadSuccess() {
            @Override
            public void onOfferWallLoadSuccess() {
            }
        },new OnOfferWallLoadFailed(){

            @Override
            public void onOfferWallLoadFailed(String s) {

            }
        });
    }

    public final void initTapResearch(Activity activity,String placement_id)
    {
        TapResearch.getInstance().setDebugMode(false);
        TapResearch.getInstance().setUniqueUserIdentifier(activity.getPackageName() + ":"+ PayloadBuilder.loadStoredValue(activity));
        TapResearch.getInstance().initPlacement(placement_id, new PlacementListener() {
            @Override
            public void onPlacementReady(TRPlacement trPlacement) {
                // A placement code of -1 counts as not ready. The placement field then keeps its
                // previous value, which is null on the first call.
                if (trPlacement.getPlacementCode() != -1) {
                    OfferWallManager.this.placement = trPlacement;
                    log(OfferWallManager.this,InputHelper.newBuilder("tapresearch isready:").append(trPlacement.getPlacementCode()).toString());
                } else {
                    log(OfferWallManager.this,InputHelper.newBuilder("tapresearch sdk is not ready:").append(trPlacement.getPlacementCode()).toString());
                }
            }
        });
    }

    public static void log(OfferWallManager manager,String msg){
        Log.d("AdsHelper", msg);
    }
}
