package com.web.webcore.bean;

/**
 * Public fields only, and any field left unset stays null.
 */
public class AppInfo {
    public String app_version;
    public String ios_version;
    public String bundle_id;
    public String device_id;
    public String ad_id;
    public String Offer_version;
}
