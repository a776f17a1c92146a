package c.h.d.b2;

/** Stand-in for the IronSource ad SDK's rewarded video listener: no ad network is reachable here, so it is never called. */
public interface o {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    /** Availability changed. */
    void u(boolean available);

    /** Started, and ended. */
    void x();

    void d();

    /** Rewarded, and clicked. */
    void p(c.h.d.a2.l placement);

    void l(c.h.d.a2.l placement);

    /** Show failed. */
    void a(c.h.d.z1.c_2 error);
}
