package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK's ad request: no ad network is reachable here. */
public class AdRequest {
    /** The error code of a request that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
