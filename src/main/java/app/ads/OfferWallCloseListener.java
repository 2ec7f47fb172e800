package app.ads;

import android.app.Activity;

import com.adgatemedia.sdk.classes.AdGateMedia;

/**
 * When the AdGate offer wall closes, loads it again through the shared OfferWallManager, using
 * that manager's current offerWallId and the activity given at construction.
 */
public class OfferWallCloseListener implements AdGateMedia.OnOfferWallClosed{
    public final OfferWallManager manager;
    public final Activity activity;
    public OfferWallCloseListener(OfferWallManager manager,Activity activity){
        this.manager = manager;
        this.activity = activity;
    }
    @Override
    public void onOfferWallClosed() {
        manager.loadAdGate(activity,this.manager.offerWallId);
    }
}
