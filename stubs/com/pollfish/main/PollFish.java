// Stand-in for the Pollfish survey SDK: reaches no network and never has a survey; it keeps the
// last parameters it was started with and counts what it is asked to show.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.interfaces.PollfishCompletedSurveyListener;

public class PollFish {
    public static ParamsBuilder params;
    public static int shows;

    public static class ParamsBuilder {
        public final String apiKey;
        public boolean releaseMode;
        public String requestUUID;
        public PollfishCompletedSurveyListener completedSurveyListener;
        public boolean rewardMode;
        public boolean offerWallMode;

        public ParamsBuilder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            this.releaseMode = releaseMode;
            return this;
        }

        public ParamsBuilder requestUUID(String requestUUID) {
            this.requestUUID = requestUUID;
            return this;
        }

        public ParamsBuilder pollfishCompletedSurveyListener(PollfishCompletedSurveyListener listener) {
            this.completedSurveyListener = listener;
            return this;
        }

        public ParamsBuilder rewardMode(boolean rewardMode) {
            this.rewardMode = rewardMode;
            return this;
        }

        public ParamsBuilder offerWallMode(boolean offerWallMode) {
            this.offerWallMode = offerWallMode;
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }

    /**
     * Only stores the builder; Pollfish would start fetching a survey here and later call the
     * completed listener.
     */
    public static void initWith(Activity activity, ParamsBuilder paramsBuilder) {
        params = paramsBuilder;
    }

    public static void show() {
        shows++;
    }
}
