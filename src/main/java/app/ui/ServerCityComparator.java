package app.ui;

import app.ui.model.AppItem;

import com.qualevel.mdev.AutoConnectAppsActivity;

import java.util.Comparator;

/**
 * Orders items by appName using String.compareTo, so it is case-sensitive and a null appName
 * throws.
 */
public class ServerCityComparator implements Comparator<AppItem> {
    public ServerCityComparator(AutoConnectAppsActivity activity) {
    }

    @Override
    public int compare(AppItem m1, AppItem m2) {
        return m1.appName.compareTo( m2.appName);
    }
}
