package c.h.d.b2;

/** Stand-in for the IronSource ad SDK's offerwall listener: no ad network is reachable here, so it is never called. */
public interface m {
    /** Availability changed. */
    void g(boolean available);

    /** Opened, and closed. */
    void n();

    void f();

    /** Credits received; true when they are taken. */
    boolean s(int credits, int totalCredits, boolean totalFlag);

    /** Show failed, and getting credits failed. */
    void b(c.h.d.z1.c_2 error);

    void w(c.h.d.z1.c_2 error);
}
