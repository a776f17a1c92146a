package c.h.d.e2;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the IronSource ad SDK's activity holder: no ad network is reachable here. */
public class c_2 {
    private static final c_2 instance = new c_2();
    /** The current activity. */
    public Activity a;
    /** The SDK's lifecycle listeners, by name. */
    public final Map<String, a_2> b = new ConcurrentHashMap<>();

    public static c_2 b() {
        return instance;
    }

    public interface a_2 {
        void onPause(Activity activity);
    }
}
