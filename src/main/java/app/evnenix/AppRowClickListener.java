/*
 * Handles a tap on an app row by toggling its switch, then updates the stored auto_connect_apps
 * JSON list to match. The switch change reaches AppSwitchListener, which updates app.enabled. The
 * new checked state then picks the branch: checked adds the app unless an entry with the same
 * packageName exists, and unchecked drops the first entry with that packageName. Both branches
 * rewrite the whole list as JSON into the "data" preferences with a synchronous commit.
 */
package app.evnenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.DataPrefs;
import app.core.ui.model.AppInfo;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AppRowClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder holder;
    public final AppInfo app;

    public AppRowClickListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder, AppInfo app) {
        this.adapter = adapter;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        // When the switch matches app.enabled, this flips it and fires AppSwitchListener, so
        // isChecked below gives the new choice.
        holder.enableSwitch.setChecked(!app.enabled);
        if (holder.enableSwitch.isChecked()) {
            Gson gson = new Gson();
            ArrayList apps = gson.fromJson(DataPrefs.getDataString(adapter.context, "auto_connect_apps", "").trim(), new AppListAddToken(adapter).getType());
            // Gson returns null for an empty string, which is the default when nothing is stored,
            // so an empty list is used instead.
            if (apps == null) {
                apps = new ArrayList<>();
            }
            // second read of the stored list, only used to check whether the app is already there
            ArrayList storedApps = new Gson().fromJson(DataPrefs.getDataString(adapter.context, "auto_connect_apps", "").trim(), new AppListReadToken(adapter).getType());
            if (storedApps == null) {
                storedApps = new ArrayList<>();
            }
            boolean alreadyAdded = false;
            for (int index = 0; index < storedApps.size(); index++) {
                if (((AppInfo) storedApps.get(index)).packageName.equals(app.packageName)) {
                    alreadyAdded = true;
                    break;
                }
            }
            if (!alreadyAdded) {
                apps.add(app);
            }
            Context context = adapter.context;
            String json = gson.toJson(apps);
            SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putString("auto_connect_apps", json);
            editor.commit();
            return;
        }
        Gson gson = new Gson();
        ArrayList apps = gson.fromJson(DataPrefs.getDataString(adapter.context, "auto_connect_apps", "").trim(), new AppListRemoveToken(adapter).getType());
        if (apps == null) {
            apps = new ArrayList<>();
        }
        for (int index = 0; index < apps.size(); index++) {
            if (((AppInfo) apps.get(index)).packageName.equals(app.packageName)) {
                // Only the first matching entry is removed; the break also stops the loop from
                // skipping the element that shifts into this index.
                apps.remove(index);
                break;
            }
        }
        Context context = adapter.context;
        String json = gson.toJson(apps);
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString("auto_connect_apps", json);
        editor.commit();
    }
}
