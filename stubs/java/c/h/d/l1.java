package c.h.d;

/** Stand-in for the IronSource ad SDK's rewarded video listener holder: no ad network is reachable here. */
public class l1 {
    public static l1 b;
    public c.h.d.b2.o a;

    public static synchronized l1 b() {
        if (b == null) {
            b = new l1();
        }
        return b;
    }
}
