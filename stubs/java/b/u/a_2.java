package b.u;

/** Stand-in for the AdColony ad SDK's state: no ad network is reachable here. */
public class a_2 {
    /** Set once the SDK is configured (c.a.a.a_2.f). */
    public static boolean c_4;

    private static final Session session = new Session();

    /** Whether the SDK is configured. */
    public static boolean D() {
        return c_4;
    }

    public static Session g() {
        return session;
    }

    /** The SDK's session; nothing here disables or ends it. */
    public static class Session {
        public boolean A, B;
    }
}
