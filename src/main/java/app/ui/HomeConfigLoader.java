/*
 * When a request on the watched queue finishes, asks the home screen to fetch its server list
 * right away and once more two seconds later.
 */
package app.ui;

import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.qualevel.mdev.HomeActivity;

public class HomeConfigLoader implements RequestQueue.RequestFinishedListener<String> {
    public final HomeActivity activity;

    public HomeConfigLoader(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(Request<String> response) {
        // The Handler binds to the calling thread's Looper, so the delayed call runs on that same
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.fetchServerList();
            }
        }, 2000);
        activity.fetchServerList();
    }
}
