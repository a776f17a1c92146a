package c.a.a;

/**
 * Stand-in for the AdColony ad SDK's ad view listener: no ad network is reachable here, so only
 * f (not filled) is ever called.
 */
public abstract class h_2 {
    /** Clicked. */
    public void a(g_2 ad) {
    }

    /** Closed. */
    public void b(g_2 ad) {
    }

    /** Left the application. */
    public void c(g_2 ad) {
    }

    /** Opened. */
    public void d(g_2 ad) {
    }

    /** Filled. */
    public abstract void e(g_2 ad);

    /** Not filled. */
    public void f(o zone) {
    }
}
