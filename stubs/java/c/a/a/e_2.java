package c.a.a;

/** Stand-in for the AdColony ad SDK's ad options: no ad network is reachable here. */
public class e_2 {
}
