// Stand-in for the OpenVPN client library's status hub, which needs a tunnel device: it passes the
// stand-in service's states and byte counts to the listeners, on the thread that reports them.
package d.a.a.j;

import java.util.concurrent.CopyOnWriteArrayList;

public class v {
    private static final CopyOnWriteArrayList<a_2> byteCountListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<d_2> stateListeners = new CopyOnWriteArrayList<>();
    private static String lastState;
    private static String lastMessage;
    private static int lastResId;
    private static d.a.a.j.d_2 lastLevel;

    public interface a_2 {
        void P(long in, long out, long diffIn, long diffOut);
    }

    public interface d_2 {
        void y0(String state, String msg, int resId, d.a.a.j.d_2 level);

        void R0(String uuid);
    }

    public static void a(a_2 listener) {
        byteCountListeners.addIfAbsent(listener);
    }

    /**
     * A newly added listener gets the last reported state at once, if there is one.
     */
    public static void b(d_2 listener) {
        if (stateListeners.addIfAbsent(listener) && lastState != null) {
            listener.y0(lastState, lastMessage, lastResId, lastLevel);
        }
    }

    public static void s(a_2 listener) {
        byteCountListeners.remove(listener);
    }

    public static void t(d_2 listener) {
        stateListeners.remove(listener);
    }

    public static void updateState(String state, String msg, int resId, d.a.a.j.d_2 level) {
        lastState = state;
        lastMessage = msg;
        lastResId = resId;
        lastLevel = level;
        for (d_2 listener : stateListeners) {
            listener.y0(state, msg, resId, level);
        }
    }

    public static void setConnectedVpn(String uuid) {
        for (d_2 listener : stateListeners) {
            listener.R0(uuid);
        }
    }

    public static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        for (a_2 listener : byteCountListeners) {
            listener.P(in, out, diffIn, diffOut);
        }
    }
}
