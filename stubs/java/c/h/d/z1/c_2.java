package c.h.d.z1;

/** Stand-in for the IronSource ad SDK's error: no ad network is reachable here. */
public class c_2 {
}
