/*
 * Click handler that opens the system's network operator settings screen. If no activity on the
 * device handles that action, it logs instead of crashing.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.qualevel.mdev.WelcomeActivity;

public class NetworkSettingsClickListener2 implements View.OnClickListener {
    public final WelcomeActivity activity;

    public NetworkSettingsClickListener2(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        // NEW_TASK is needed because the launch goes through the application context, which is not
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device without mobile network settings, such as a Wi-Fi-only tablet, has no screen for
        // this action.
        try {
            activity.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("webTag", "onClick: " + e);
        }
    }
}
