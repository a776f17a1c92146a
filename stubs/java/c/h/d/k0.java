package c.h.d;

import android.content.Context;

/**
 * Stand-in for the IronSource ad SDK's central object: no ad network is reachable here, so no
 * ad or advertising id is ever had and no banner loads.
 */
public class k0 {
    private static final k0 instance = new k0();

    /** The SDK's log. */
    public final c.h.d.z1.d_2 f = new c.h.d.z1.d_2();
    /** The listeners the app registers. */
    public final Listeners g = new Listeners();
    /** The mediation manager, made by init (c.f.b.c.a_2.b0). */
    public m e;
    private String userId;

    public static k0 j() {
        return instance;
    }

    /** The advertising id; none can be had without the network, so it is empty. */
    public String f(Context context) {
        f.a(c.h.d.z1.d_2.a_2.API, "getAdvertiserId()", 1);
        return "";
    }

    public void z(String userId, boolean fromApp) {
        f.a(c.h.d.z1.d_2.a_2.API, "setUserId(" + userId + ")", 1);
        this.userId = userId;
    }

    /** Loads a banner; no network answers, so it never becomes ready. */
    public void u(j0 banner, String placement) {
        f.a(c.h.d.z1.d_2.a_2.API, "loadBanner()", 1);
    }

    public static class Listeners {
        public c.h.d.b2.o c_4;
        public c.h.d.b2.g_2 d;
        public c.h.d.b2.m e;
    }
}
