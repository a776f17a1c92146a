/*
 * TypeToken subclass that gives Gson the List<AppInfo> type; the adapter parameter is not used.
 */
package app.evnenix;

import app.core.ui.model.AppInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppListRemoveToken extends TypeToken<List<AppInfo>> {
    public AppListRemoveToken(AppListAdapter adapter) {}
}
