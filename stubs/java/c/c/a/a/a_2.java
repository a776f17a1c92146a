package c.c.a.a;

import android.util.Log;

/** Stand-in for the AdColony ad SDK's log helpers: no ad network is reachable here. */
public class a_2 {
    public static void w(int level, int type, String message, boolean always) {
        Log.i("AdColony", message);
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
