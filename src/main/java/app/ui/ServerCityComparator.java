package app.ui;

import app.core.ui.model.AppInfo;

import com.qualevel.mdev.AutoConnectAppsActivity;

import java.util.Comparator;

/**
 * Orders items by name using String.compareTo, so it is case-sensitive and a null name
 * throws.
 */
public class ServerCityComparator implements Comparator<AppInfo> {
    public ServerCityComparator(AutoConnectAppsActivity activity) {
    }

    @Override
    public int compare(AppInfo m1, AppInfo m2) {
        return m1.name.compareTo( m2.name);
    }
}
