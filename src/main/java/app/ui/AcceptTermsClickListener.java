/*
 * Click handler that records acceptance by putting the boolean terms as true, then relaunches
 * WelcomeActivity in place with no transition animation.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.qualevel.mdev.WelcomeActivity;

public class AcceptTermsClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public AcceptTermsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adConfig.editor.putBoolean("terms", true).apply();
        // apply() updates the in-memory preferences at once, so terms is already true when the new
        // instance starts, even before the disk write ends.
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);

    }
}
