package com.web.webcore.bean;

import java.util.List;

/**
 * Holds the reward and offerwall entries, each tagged with a platform.
 */
public class AppConfig {

    public List<RewardBean> reward;
    public List<OfferWallBean> offerwall;

    public static class RewardBean {
        public String platform;
    }

    public static class OfferWallBean {
        public String platform;
        public String api_id;
        public String api_secret_key;
        public String open_type;
        public String api_pub_id;
    }
}
