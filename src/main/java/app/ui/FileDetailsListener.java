/*
 * Volley success listener that stores the raw response body in fileDetails, which ServerListLoader
 * parses for the ovpn_file array.
 */
package app.ui;

import com.android.volley.Response;
import com.qualevel.mdev.ServerActivity;

public class FileDetailsListener implements Response.Listener<String> {
    public final ServerActivity activity;

    public FileDetailsListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.fileDetails = response;
    }
}
