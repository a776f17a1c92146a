package c.a.a;

/** Stand-in for the AdColony ad SDK's ad view sizes: no ad network is reachable here. */
public class f_2 {
    /** The banner size. */
    public static final f_2 a = new f_2();
}
