/*
 * Binds each loaded UnifiedNativeAd into the TemplateView given at construction. The HomeActivity
 * argument is not kept.
 */
package app.ui;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qualevel.mdev.HomeActivity;

public class NativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final TemplateView templateView;

    public NativeAdLoadedListener(HomeActivity homeActivity, TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd ad) {
        templateView.setNativeAd(ad);
    }
}
