package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK's listener: no ad network is reachable here, so only errors arrive. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
