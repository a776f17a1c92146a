/*
 * Volley success listener that stores each response body in HomeActivity.appDetails, replacing the
 * previous value.
 */
package app.ui;

import com.android.volley.Response;
import com.qualevel.mdev.HomeActivity;

public class HomeStringSetter implements Response.Listener<String> {
    public final HomeActivity activity;

    public HomeStringSetter(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
            activity.appDetails = response;
    }
}
