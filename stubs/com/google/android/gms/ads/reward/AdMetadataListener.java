// Stand-in for Google Mobile Ads' AdMetadataListener: no behaviour.
package com.google.android.gms.ads.reward;

public class AdMetadataListener {}
