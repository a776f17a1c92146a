/*
 * Volley success listener that stores the raw response body in the server screen's appDetails,
 * replacing any earlier text; ServerListLoader later saves and parses it.
 */
package app.ui;

import com.android.volley.Response;
import com.qualevel.mdev.ServerActivity;

public class AppDetailsListener implements Response.Listener<String> {
    public final ServerActivity activity;

    public AppDetailsListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.appDetails = response;
    }
}
