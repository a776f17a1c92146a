package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK's banner sizes: no ad network is reachable here. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
