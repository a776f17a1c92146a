/*
 * Click handler that records the same rate flag as RateAppClickListener, the string "true" in
 * settings_data, without opening the store, then closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.qualevel.mdev.HomeActivity;

public class RateAppDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RateAppDialogClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences(
                "settings_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        edit.putString("rate", "true");
        edit.apply();
        // apply() has already updated memory, so the flag holds even though the dialog closes at
        // once.
        dialog.dismiss();
    }
}
