package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK's load error: no ad network is reachable here. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
