package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK's error: no ad network is reachable here. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
