package c.h.d;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the IronSource ad SDK's banner layout: no ad network is reachable here, so it stays empty. */
public class j0 extends FrameLayout {
    public c.h.d.b2.a_2 listener;

    public j0(Activity activity, t size) {
        super(activity);
    }

    public void setBannerListener(c.h.d.b2.a_2 listener) {
        this.listener = listener;
    }
}
