/*
 * A Runnable that builds a banner inside the activity's R.id.banner_footer frame. It records the
 * activity on the c.h.d.e2.c_2 instance and creates a c.h.d.j0 layout of size c.h.d.t.e. It
 * inserts that layout, attaches a BannerListener, and hands the layout to c.h.d.k0.j().u with an
 * empty string.
 */
package app.ui;

import android.util.Log;
import android.widget.FrameLayout;

import com.qualevel.mdev.R;
import com.qualevel.mdev.ServerActivity;

public class BannerCreateTask implements Runnable {
    public final ServerActivity activity;

    public BannerCreateTask(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public void run() {
        Log.i("webTag", "createAndloadIronSourceBanner: is run0");
        FrameLayout container = activity.findViewById(R.id.banner_footer);
        // Create the IronSource banner layout and register the activity with the SDK
        c.h.d.t bannerSize = c.h.d.t.e;
        c.h.d.k0.j().f.a(c.h.d.z1.d_2.a_2.API, "createBanner()", 1);
        c.h.d.e2.c_2 contextProvider = c.h.d.e2.c_2.b();
        contextProvider.a = activity;
        c.h.d.j0 bannerLayout = new c.h.d.j0(activity, bannerSize);
        // Index 0 places the banner beneath any views already in the frame, stretched to fill it.
        container.addView(bannerLayout, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Log.i("webTag", "createAndloadIronSourceBanner: is run1");
        bannerLayout.setBannerListener(new BannerListener(activity, container));
        c.h.d.k0.j().u(bannerLayout, "");
    }
}
