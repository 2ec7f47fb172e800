// Stand-in for Google Mobile Ads' VideoController: no behaviour.
package com.google.android.gms.ads;

public class VideoController {
    public static class VideoLifecycleCallbacks {}
}
