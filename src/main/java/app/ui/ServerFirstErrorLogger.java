/*
 * Volley error listener that packs the device id and the error text, prefixed SA1 (the same tag
 * HomeErrorLogger uses), into a Bundle; the activity argument is not kept.
 */
package app.ui;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevel.mdev.ServerActivity;

import de.blinkt.openvpn.core.App;

public class ServerFirstErrorLogger implements Response.ErrorListener {
    public ServerFirstErrorLogger(ServerActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle params = new Bundle();
        params.putString("device_id", App.deviceId);
        params.putString("exception", "SA1" + error.toString());
    }
}
