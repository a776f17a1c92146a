/*
 * Copies a switch's checked state into the bound AppInfo.enabled; the adapter argument is not
 * kept.
 */
package app.evnenix;

import android.widget.CompoundButton;

import app.core.ui.model.AppInfo;

public class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AppInfo app;

    public AppSwitchListener(AppListAdapter adapter, AppInfo app) {
        this.app = app;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        app.enabled=isChecked;
    }
}
