/*
 * Reads one string from the private preferences file named data, returning def when the key is
 * absent.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class DataPrefs {
    public static String getDataString(Context context, String key, String def) {
        SharedPreferences prefs = context.getSharedPreferences(
                "data", Context.MODE_PRIVATE);
        return  prefs.getString(key, def);
    }

}
