package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK's full-screen ad callback: no ad network is reachable here, so it is never called. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
