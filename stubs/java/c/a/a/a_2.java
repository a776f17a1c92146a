package c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the AdColony ad SDK's entry point: no ad network is reachable here, so every
 * request answers "not filled" through its listener, once, on the main thread.
 */
public class a_2 {
    /** Runs ad requests; here they run on the main thread, where the SDK answers its listeners. */
    public static final Executor a = request -> new Handler(Looper.getMainLooper()).post(request);

    /** Configures the SDK for an app and its zones. */
    public static boolean f(Context context, i options, String appId, String... zoneIds) {
        b.u.a_2.c_4 = true;
        return true;
    }

    /** Requests an interstitial for the zone. */
    public static void h(String zoneId, n listener, e_2 options) {
        a.execute(() -> listener.b(new o(zoneId)));
    }

    /** Tells an ad view listener that the zone's request was not filled. */
    public static void c(h_2 listener, String zoneId) {
        a.execute(() -> listener.f(new o(zoneId)));
    }
}
