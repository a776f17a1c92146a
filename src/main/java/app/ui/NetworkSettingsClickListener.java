/*
 * Click handler that opens the system mobile network operator settings; on devices with no
 * matching screen it only logs the ActivityNotFoundException.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.qualevel.mdev.HomeActivity;

public class NetworkSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public NetworkSettingsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent dialogIntent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        // NEW_TASK is required because the start goes through the application context, not an
        // activity.
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.getApplicationContext().startActivity(dialogIntent);
        } catch (ActivityNotFoundException e) {
            Log.i("webTag", "onClick: " + e);
        }
    }
}
