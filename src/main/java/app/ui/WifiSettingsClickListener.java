/*
 * Opens the system Wi-Fi settings screen when a view in HomeActivity is tapped, launching it
 * through the application context.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.qualevel.mdev.HomeActivity;

public class WifiSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public WifiSettingsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the system Wi-Fi settings screen, started like NetworkSettingsClickListener.
        Intent dialogIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // here; without it startActivity throws.
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(dialogIntent);
    }
}
