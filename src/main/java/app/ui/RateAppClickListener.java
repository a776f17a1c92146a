/*
 * Click handler that marks the app as rated and opens its Play Store details page, built from the
 * running package name.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.qualevel.mdev.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        SharedPreferences prefs = activity.getSharedPreferences(
                "settings_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        // Stored as the string "true" in settings_data, not as a boolean, so readers must use
        // getString; RateAppDialogClickListener writes the same entry.
        edit.putString("rate", "true");
        edit.apply();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + activity.getPackageName())));

    }
}
