/*
 * Volley error listener for the file-list GET that AppConfigFetcher sends; it packs the device id
 * and the error text, prefixed SA2, into a Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevel.mdev.ServerActivity;

import de.blinkt.openvpn.core.App;

public class ServerSecondErrorLogger implements Response.ErrorListener {
    public ServerSecondErrorLogger(ServerActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle params = new Bundle();
        params.putString("device_id", App.deviceId);
        params.putString("exception", "SA2" + error.toString());
    }
}
