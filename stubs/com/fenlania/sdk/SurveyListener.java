// Stand-in for TapResearch's survey wall listener.
package com.fenlania.sdk;

public interface SurveyListener {
    void onSurveyWallOpened();

    void onSurveyWallDismissed();
}
