package c.a.a;

import org.json.JSONObject;

/** Stand-in for the AdColony ad SDK's app options: no ad network is reachable here. */
public class i {
    /** The options, set through u2. */
    public final JSONObject d = new JSONObject();
}
