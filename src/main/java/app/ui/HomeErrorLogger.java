/*
 * Volley error listener that packs the device id and the error text, prefixed with the tag SA1,
 * into a Bundle; the HomeActivity argument is not kept.
 */
package app.ui;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevel.mdev.HomeActivity;

import de.blinkt.openvpn.core.App;

public class HomeErrorLogger implements Response.ErrorListener {
    public HomeErrorLogger(HomeActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle params = new Bundle();
        params.putString("device_id", App.deviceId);
        params.putString("exception", "SA1" + error.toString());
    }

}
