package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK's ad listener: no ad network is reachable here, so only failures arrive. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
