// Stand-in for the OpenVPN client library's profile manager, which needs a tunnel device: profiles
// are kept in memory, and their names are recorded in the "vpn_profiles" preferences by UUID.
package d.a.a.j;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import d.a.a.h_2;

public class s {
    private static s instance;
    private final Context context;
    /** The profiles by UUID string, in the order they were added. */
    public final Map<String, h_2> a = new LinkedHashMap<>();

    private s(Context context) {
        this.context = context;
    }

    /**
     * One manager per application: a new application, like a new process, starts with none.
     */
    public static s e(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new s(app);
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE);
    }

    /**
     * Records the names of all profiles in a, and no others.
     */
    public void j(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        for (h_2 profile : a.values()) {
            editor.putString(profile.g0.toString(), profile.d_4);
        }
        editor.apply();
    }

    /**
     * Records one profile's name. The two flags change nothing here.
     */
    public static void i(Context context, h_2 profile, boolean b, boolean b2) {
        prefs(context).edit().putString(profile.g0.toString(), profile.d_4).apply();
    }

    /**
     * The newest profile with this name, or null.
     */
    public h_2 f(String name) {
        h_2 found = null;
        for (h_2 profile : a.values()) {
            if (name.equals(profile.d_4)) {
                found = profile;
            }
        }
        return found;
    }

    /**
     * Drops the profile from a and from the record.
     */
    public void h(Context context, h_2 profile) {
        a.remove(profile.g0.toString());
        prefs(context).edit().remove(profile.g0.toString()).apply();
    }
}
