package c.a.a;

/**
 * Stand-in for the AdColony ad SDK's interstitial listener: no ad network is reachable here, so
 * only b (not filled) is ever called.
 */
public abstract class n {
    /** Filled. */
    public abstract void a(m interstitial);

    /** Not filled. */
    public void b(o zone) {
    }
}
