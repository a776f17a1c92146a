/*
 * Registers for every activity's lifecycle in the constructor and keeps currentActivity pointing
 * at the screen last started or resumed. Each start calls showAdIfAvailable, which shows a loaded
 * ad on that screen or, when none is loaded, starts a load whose result lands in appOpenAd for a
 * later start. isShowingAd is static, so it is shared by all instances and blocks a second show
 * while one ad is on screen.
 */
package com.qualevel.mdev;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ui.AdConfigStore;
import app.ui.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad for "admob_open_ad" and shows it when a screen starts, once one is loaded
 * and none is showing. AppOpenAdCallback clears it and fetches the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd;
    /**
     * Set by AppOpenAdCallback in milliseconds when the ad appears, as AdsTest checks against
     * System.currentTimeMillis.
     */
    public long adShownTime;
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        String adUnitId = new AdConfigStore(application).prefs.getString("admob_open_ad", "");
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("webTag", "app open ad: " + loadAdError.getMessage());
                    }
                });
    }

    public void showAdIfAvailable() {
        // Three cases: an ad that is loaded while none is showing gets shown; no loaded ad starts
        // a fetch, even while one is showing; a loaded ad while another is showing leaves both
        // alone.
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(currentActivity);
        } else if (appOpenAd == null) {
            fetchAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked screen clears the reference, so destroying a screen in the background
        // keeps the one in front.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
