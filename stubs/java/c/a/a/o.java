package c.a.a;

/** Stand-in for the AdColony ad SDK's zone, as reported to listeners: no ad network is reachable here. */
public class o {
    /** The zone id. */
    public final String a;

    public o(String zoneId) {
        this.a = zoneId;
    }

    public String a() {
        return a;
    }
}
