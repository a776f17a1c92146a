/*
 * Full-screen callbacks for the open ad: showing sets the shared static isShowingAd and records
 * the show time in epoch milliseconds, while dismissal drops the used ad, clears the flag and asks
 * the manager to fetch the next one.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.qualevel.mdev.AppOpenManager;

import java.util.Date;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;//AppOpenAd
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        manager.adShownTime = new Date().getTime();
    }
}
