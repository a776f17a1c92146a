package c.h.d.b2;

/** Stand-in for the IronSource ad SDK's banner listener: no ad network is reachable here, so it is never called. */
public interface a_2 {
}
