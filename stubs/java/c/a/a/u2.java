package c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the AdColony ad SDK's JSON helpers: no ad network is reachable here. */
public class u2 {
    public static boolean e(JSONObject json, String key, String value) {
        return put(json, key, value);
    }

    public static boolean i(JSONObject json, String key, boolean value) {
        return put(json, key, value);
    }

    private static boolean put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
