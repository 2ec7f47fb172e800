/*
 * Timestamps are whole seconds, kept apart for the client and server sides of the click and of the
 * install start; numbers that are never set stay 0.
 */
package com.github.bean;

/**
 * The Play install referrer's details, named as they are sent (Gson).
 */
public class AppInstallReferrer {
    public String install_referrer;
    public long referrer_click_timestamp_seconds;
    public long install_begin_timestamp_seconds;
    public long referrer_click_timestamp_server_seconds;
    public long install_begin_timestamp_server_seconds;
    public String install_version;
    public boolean google_play_instant;
}
