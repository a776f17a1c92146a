/*
 * Volley success listener that stores the body in WelcomeActivity.serverResponse and sets
 * AppState.termsLoaded to true; WelcomeErrorLogger resets the flag on failure.
 */
package app.ui;

import com.android.volley.Response;
import com.qualevel.mdev.WelcomeActivity;

public class WelcomeStringSetter implements Response.Listener<String> {
    public final WelcomeActivity activity;

    public WelcomeStringSetter(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.serverResponse = response;
        AppState.termsLoaded = true;
    }
}
