package c.h.d;

import android.app.Activity;

/** Stand-in for the IronSource ad SDK's holder of the app's activity: no ad network is reachable here. */
public class p {
    private static final p instance = new p();
    public Activity c_4;

    public static p a() {
        return instance;
    }
}
