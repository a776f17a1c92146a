package c.a.a;

/**
 * Stand-in for the AdColony ad SDK's ad view request: no ad network is reachable here, so the
 * request answers "not filled".
 */
public class b_2 implements Runnable {
    private final h_2 listener;
    private final String zoneId;

    public b_2(h_2 listener, String zoneId, f_2 size, e_2 options) {
        this.listener = listener;
        this.zoneId = zoneId;
    }

    @Override
    public void run() {
        listener.f(new o(zoneId));
    }
}
