// Stand-in for Google Mobile Ads' AppEventListener: no behaviour.
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {}
