/*
 * On click, restarts WelcomeActivity in place: it finishes the current instance, starts a fresh
 * one without animation, and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.qualevel.mdev.WelcomeActivity;

public class RestartClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;
    public final Dialog dialog;


    public RestartClickListener(WelcomeActivity welcomeActivity, Dialog dialog) {
        this.activity = welcomeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.finish();
        activity.startActivity(intent);
        // Zero for both ids suppresses the enter and exit animations.
        activity.overridePendingTransition(0, 0);
        dialog.dismiss();
    }
}
