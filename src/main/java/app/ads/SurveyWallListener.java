package app.ads;

import android.app.Activity;

import com.fenlania.sdk.SurveyListener;

/**
 * Handles TapResearch survey wall events. It logs when the wall opens. On dismissal it logs and
 * runs initTapResearch again with the manager's placementId, so a fresh placement can replace the
 * one just shown.
 */
public class SurveyWallListener implements SurveyListener {

    public final OfferWallManager manager;
    public final Activity activity;

    public SurveyWallListener(OfferWallManager manager,Activity activity){
        this.manager = manager;
        this.activity = activity;
    }
    @Override
    public void onSurveyWallDismissed() {
        OfferWallManager.log(this.manager,"onSurveyWallDismissed");
        this.manager.initTapResearch(this.activity,this.manager.placementId);
    }

    @Override
    public void onSurveyWallOpened() {
        OfferWallManager.log(this.manager,"onSurveyWallOpened");
    }

}
