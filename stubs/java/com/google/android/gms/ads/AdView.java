package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the AdMob ad SDK's banner view: no ad network is reachable here, so it stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads a banner; nothing fills it, and no listener is set to be told. */
    public void loadAd(AdRequest request) {
    }
}
