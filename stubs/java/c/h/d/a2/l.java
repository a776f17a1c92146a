package c.h.d.a2;

/** Stand-in for the IronSource ad SDK's placement: no ad network is reachable here. */
public class l {
}
