package com.google.android.gms.ads.formats;

/** Stand-in for the AdMob ad SDK's native ad: no ad network is reachable here, so none is ever loaded. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
