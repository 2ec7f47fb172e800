// Stand-in for an obfuscated Google Mobile Ads type: no behaviour.
package com.google.android.gms.ads.internal.overlay;

public class zzp {}
