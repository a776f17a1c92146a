/*
 * Volley error listener that packs the device id and the error text, prefixed WA3, into a Bundle,
 * and sets AppState.termsLoaded to false after the failed request.
 */
package app.ui;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevel.mdev.WelcomeActivity;

import de.blinkt.openvpn.core.App;

public class WelcomeErrorLogger implements Response.ErrorListener {
    public WelcomeErrorLogger(WelcomeActivity welcomeActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle params = new Bundle();
        params.putString("device_id", App.deviceId);
        params.putString("exception", "WA3" + error.toString());
        AppState.termsLoaded = false;
    }
}
