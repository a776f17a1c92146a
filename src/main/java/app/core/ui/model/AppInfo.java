package app.core.ui.model;

import android.graphics.drawable.Drawable;

/**
 * A launchable app on the auto-connect list. Gson stores these lists, so the icon is transient.
 */
public class AppInfo {
    public String name, packageName;
    public transient Drawable icon;
    public boolean enabled;
}
