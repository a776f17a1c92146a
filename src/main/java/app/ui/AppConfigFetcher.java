/*
 * Once the watched request finishes, starts a second request on a new queue: a GET of
 * openVpnApiUrl whose body FileDetailsListener stores in fileDetails and whose errors go to
 * ServerSecondErrorLogger. When that GET ends, ServerListLoader builds the server list from both
 * stored texts.
 */
package app.ui;

import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.qualevel.mdev.ServerActivity;

public class AppConfigFetcher implements RequestQueue.RequestFinishedListener<String> {
    public final ServerActivity activity;

    public AppConfigFetcher(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(Request<String> response) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 2000);
        // fetch the ovpn file list, then build the server list
        RequestQueue queue = Volley.newRequestQueue(activity);
        // Clearing the cache keeps Volley from answering the GET with a stored response.
        queue.getCache().clear();
        queue.add(new StringRequest(Request.Method.GET, ApiUrls.openVpnApiUrl,
                new FileDetailsListener(activity), new ServerSecondErrorLogger(activity)));
        // Volley calls finished-listeners after both success and error, so ServerListLoader runs
        // either way.
        queue.addRequestFinishedListener(new ServerListLoader(activity));
    }
}
