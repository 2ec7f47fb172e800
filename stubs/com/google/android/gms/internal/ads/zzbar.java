// Stand-in for an obfuscated Google Mobile Ads type: no behaviour.
package com.google.android.gms.internal.ads;

public class zzbar {}
