package c.h.d.z1;

import android.util.Log;

/** Stand-in for the IronSource ad SDK's log: no ad network is reachable here. */
public class d_2 {
    public void a(a_2 tag, String message, int level) {
        Log.i("IronSource", tag + " " + message);
    }

    public void b(a_2 tag, String message, Throwable error) {
        Log.e("IronSource", tag + " " + message, error);
    }

    public enum a_2 {
        API
    }
}
