package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads SDK: no ad network is reachable here, so initialising fails, told
 * once to the listener on the main thread, and no ad is ever ready or shown.
 */
public class UnityAds {
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsError(
                UnityAdsError.INITIALIZE_FAILED, "No ad network is reachable."));
    }

    /** Shows the ready ad; none is ever ready, so nothing is shown. */
    public static void show(Activity activity) {
    }

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }
}
