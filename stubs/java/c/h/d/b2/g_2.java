package c.h.d.b2;

/** Stand-in for the IronSource ad SDK's interstitial listener: no ad network is reachable here, so it is never called. */
public interface g_2 {
    /** Ready, opened, and closed. */
    void h();

    void c();

    void e();

    /** Load failed, and show failed. */
    void t(c.h.d.z1.c_2 error);

    void i(c.h.d.z1.c_2 error);
}
