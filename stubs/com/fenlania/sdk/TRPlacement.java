// Stand-in for a TapResearch placement: its survey wall is never available unless a test sets
// `surveyWallAvailable`; a wall it is asked to show is recorded, not shown.
package com.fenlania.sdk;

public class TRPlacement {
    public final int placementCode;
    public boolean surveyWallAvailable;
    public SurveyListener shownWith;

    public TRPlacement(int placementCode) {
        this.placementCode = placementCode;
    }

    public int getPlacementCode() {
        return placementCode;
    }

    public boolean isSurveyWallAvailable() {
        return surveyWallAvailable;
    }

    /**
     * Shows nothing and never calls the listener, unlike the real SDK.
     */
    public void showSurveyWall(SurveyListener listener) {
        shownWith = listener;
    }
}
