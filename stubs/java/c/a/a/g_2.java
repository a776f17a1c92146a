package c.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the AdColony ad SDK's ad view: no ad network is reachable here, so none is filled. */
public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }
}
