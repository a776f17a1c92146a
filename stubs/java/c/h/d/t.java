package c.h.d;

/** Stand-in for the IronSource ad SDK's banner sizes: no ad network is reachable here. */
public class t {
    /** The standard banner. */
    public static final t e = new t();
}
