/*
 * A Runnable that prepares ad display for a ServerActivity. It stores a new AdViewListener bound
 * to R.id.ad_container, and a new c.a.a.e_2 options object, on the activity. It then requests a
 * view for the zone read from activity.adConfig. Each of the three failure paths passes the
 * listener and zone id to c.a.a.a_2.c, so the listener hears about refusals as well as loads.
 */
package app.ui;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.qualevel.mdev.R;
import com.qualevel.mdev.ServerActivity;

import java.util.concurrent.RejectedExecutionException;

public class AdViewLoadTask implements Runnable {
    public final ServerActivity activity;

    public AdViewLoadTask(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public void run() {
        RelativeLayout container = activity.findViewById(R.id.ad_container);
        activity.adViewListener = new AdViewListener(activity, container);
        activity.adOptions = new c.a.a.e_2();
        String zoneId = activity.adConfig.getAdColonyZoneId();
        c.a.a.h_2 listener = activity.adViewListener;
        c.a.a.f_2 adSize = c.a.a.f_2.a;
        c.a.a.e_2 options = activity.adOptions;
        // Request an AdColony ad view for the zone, reporting failure to the listener
        if (!b.u.a_2.c_4) {
            c.c.a.a.a_2.w(0, 1,
                    c.c.a.a.a_2.i("Ignoring call to requestAdView as AdColony has not yet been", " configured."), false);
            c.a.a.a_2.c(listener, zoneId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("zone_id", zoneId);
            // The bundle carries only the zone id. A true result here skips the request entirely.
            if (c.a.a.o0.a(1, bundle)) {
                c.a.a.a_2.c(listener, zoneId);
            } else {
                c.a.a.b_2 request = new c.a.a.b_2(listener, zoneId, adSize, options);
                try {
                    // If the executor refuses the job, the same failure report is sent instead of
                    // letting the exception escape run().
                    c.a.a.a_2.a.execute(request);
                } catch (RejectedExecutionException rejected) {
                    c.a.a.a_2.c(listener, zoneId);
                }
            }
        }
    }
}
