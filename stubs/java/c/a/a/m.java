package c.a.a;

/**
 * Stand-in for the AdColony ad SDK's interstitial: no ad network is reachable here, so none is
 * ever filled and none shows.
 */
public class m {
    /** Expired, and shown. */
    public boolean j, k;

    /** Shows the interstitial; nothing is shown here. */
    public boolean b() {
        return false;
    }
}
