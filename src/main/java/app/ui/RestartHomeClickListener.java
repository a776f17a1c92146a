/*
 * Click handler that replaces the home screen with a fresh HomeActivity, with no transition
 * animation, and closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.qualevel.mdev.HomeActivity;

public class RestartHomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RestartHomeClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, HomeActivity.class);
        // A new HomeActivity replaces the current one.
        activity.startActivity(i);
        activity.finish();
        // Zero resource ids turn off both the enter and exit animations, so the swap looks
        // instant.
        activity.overridePendingTransition(0, 0);
        dialog.dismiss();

    }
}
