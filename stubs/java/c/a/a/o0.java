package c.a.a;

import android.os.Bundle;

/** Stand-in for the AdColony ad SDK's request gate: no ad network is reachable here. */
public class o0 {
    /** True when a request of this type is to be refused at once; nothing is refused here. */
    public static boolean a(int type, Bundle info) {
        return false;
    }
}
