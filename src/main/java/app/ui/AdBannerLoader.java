/*
 * Runnable that creates an AdMob smart banner, places it in the adMobView container and requests
 * an ad; it changes views, so it must run on the main thread.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.qualevel.mdev.R;
import com.qualevel.mdev.ServerActivity;

public class AdBannerLoader implements Runnable {
    public final ServerActivity activity;

    public AdBannerLoader(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // adMobView must be a RelativeLayout, or the cast below throws ClassCastException.
        View adView = activity.findViewById(R.id.adMobView);
        AdView mAdView = new AdView(activity.getApplicationContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The unit id comes from the admob_banner_server key that setAdConfig writes; an empty
        // string is used if it was never stored.
        mAdView.setAdUnitId(activity.adConfig.prefs.getString("admob_banner_server",""));
        ((RelativeLayout) adView).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        Log.i("webTag","admob banner is run");
    }
}
