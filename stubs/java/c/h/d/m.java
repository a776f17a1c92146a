package c.h.d;

/** Stand-in for the IronSource ad SDK's mediation manager: no ad network is reachable here. */
public class m {
    /** Whether the app is in the foreground (set on resume, cleared on pause). */
    public Boolean k_2;
}
