package c.f.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import c.h.d.k0;
import c.h.d.m;
import c.h.d.z1.d_2;

/**
 * Stand-in for two libraries' static helpers. b0, s0, l0, G0: the IronSource ad SDK; no ad
 * network is reachable here, so no interstitial is ever ready and none shows. J: the OpenVPN
 * client library's default preferences.
 */
public class a_2 {
    /** Initialises IronSource for the app key. */
    public static void b0(Activity activity, String appKey) {
        k0 ironSource = k0.j();
        ironSource.f.a(d_2.a_2.API, "init(appKey:" + appKey + ")", 1);
        if (ironSource.e == null) {
            ironSource.e = new m();
        }
    }

    /** IronSource's onResume. */
    public static void s0(Activity activity) {
        k0 ironSource = k0.j();
        ironSource.f.a(d_2.a_2.API, "onResume()", 1);
        if (ironSource.e != null) {
            ironSource.e.k_2 = Boolean.TRUE;
        }
    }

    /** Whether an interstitial is ready; none is ever loaded here. */
    public static boolean l0() {
        return false;
    }

    /** Shows the interstitial; there is none to show. */
    public static void G0() {
        k0.j().f.a(d_2.a_2.API, "showInterstitial()", 1);
    }

    /** The OpenVPN library's preferences. */
    public static SharedPreferences J(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
