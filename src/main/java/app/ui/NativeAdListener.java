/*
 * Ends the loading state of a native ad card. Whether the ad loads or fails, the progress bar is
 * removed and the title and both buttons are shown. Only a successful load makes the TemplateView
 * visible, so after a failure the card's controls appear without the ad.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.qualevel.mdev.HomeActivity;

public class NativeAdListener extends AdListener {
    public final TemplateView adView;
    public final TextView titleView;
    public final AppCompatButton ctaButton;
    public final AppCompatButton actionButton;
    public final ProgressBar progressBar;

    /**
     * The HomeActivity argument is not stored; all state is the five views.
     */
    public NativeAdListener(HomeActivity homeActivity, TemplateView adView, TextView titleView,
                            AppCompatButton ctaButton, AppCompatButton actionButton, ProgressBar progressBar) {
        this.adView = adView;
        this.titleView = titleView;
        this.ctaButton = ctaButton;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        titleView.setVisibility(View.VISIBLE);
        ctaButton.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the bar also gives up its space in the layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("webTag", "onAdLoaded: native ad is loaded");
        adView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        ctaButton.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
