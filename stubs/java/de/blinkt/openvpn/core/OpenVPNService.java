// Stand-in for the OpenVPN client library's VPN service, which needs a tunnel device: no tunnel is
// made. A profile with a server "connects", and the device's byte counts stand for the tunnel's.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Locale;

import d.a.a.h_2;
import d.a.a.j.d_2;
import d.a.a.j.f_2;
import d.a.a.j.s;
import d.a.a.j.v;

public class OpenVPNService extends Service {
    public static final String PROFILE_UUID = "de.blinkt.openvpn.profileUUID";
    /** Bytes sent since the connection started, as text. */
    public static String O = format(0);
    /** Bytes received since the connection started, as text. */
    public static String N = format(0);
    public static boolean Q;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startIn, startOut, lastIn, lastOut;

    private final f_2.a_2 binder = new f_2.a_2() {
        @Override
        public void H(boolean replaceConnection) {
            stopVpn();
        }
    };

    /**
     * Every second while connected: the counts since the start, and since the last tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long in = receivedBytes() - startIn;
            long out = sentBytes() - startOut;
            O = format(out);
            N = format(in);
            v.updateByteCount(in, out, in - lastIn, out - lastOut);
            lastIn = in;
            lastOut = out;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return "de.blinkt.openvpn.START_SERVICE".equals(intent.getAction()) ? binder : null;
    }

    /**
     * Ends any running connection. A profile with a server reports CONNECTING now and CONNECTED
     * on the main looper's next turn, then starts the ticks; any other reports NOPROCESS.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacksAndMessages(null);
        final h_2 profile = intent == null ? null : s.e(this).a.get(intent.getStringExtra(PROFILE_UUID));
        if (profile == null || profile.remoteHost == null) {
            v.updateState("NOPROCESS", "no server in the profile", 0, d_2.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        final String server = profile.remoteHost + ":" + profile.remotePort;
        startIn = receivedBytes();
        startOut = sentBytes();
        lastIn = 0;
        lastOut = 0;
        O = format(0);
        N = format(0);
        v.updateState("CONNECTING", server, 0, d_2.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        handler.post(new Runnable() {
            @Override
            public void run() {
                v.setConnectedVpn(profile.g0.toString());
                v.updateState("CONNECTED", server, 0, d_2.LEVEL_CONNECTED);
                handler.postDelayed(tick, 1000);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void stopVpn() {
        handler.removeCallbacksAndMessages(null);
        v.updateState("NOPROCESS", "stopped", 0, d_2.LEVEL_NOTCONNECTED);
        stopSelf();
    }

    /** TrafficStats answers -1 where it has no count; that counts as 0. */
    private static long receivedBytes() {
        return Math.max(0, TrafficStats.getTotalRxBytes());
    }

    private static long sentBytes() {
        return Math.max(0, TrafficStats.getTotalTxBytes());
    }

    /** "512 B", "1.2 kB", "3.4 MB", in steps of 1000. */
    static String format(long bytes) {
        if (bytes < 1000) {
            return bytes + " B";
        }
        String[] units = {"kB", "MB", "GB", "TB"};
        double value = bytes / 1000.0;
        int unit = 0;
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
