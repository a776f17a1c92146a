package c.h.d;

/** Stand-in for the IronSource ad SDK's interstitial listener holder: no ad network is reachable here. */
public class a0 {
    public static a0 b;
    public c.h.d.b2.g_2 a;

    public static synchronized a0 b() {
        if (b == null) {
            b = new a0();
        }
        return b;
    }
}
