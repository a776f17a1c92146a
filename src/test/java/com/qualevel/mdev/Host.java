package com.qualevel.mdev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.ui.AppState;

import d.a.a.j.d_2;
import d.a.a.j.v;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The host's part under Robolectric: runs the main looper while the clock moves, starts the
 * activities and services the app asks for, and binds the VPN service to its binder.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public OpenVPNService vpnService;
    /** The back stack of the activities the host started that are still open, top first. */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** A fresh start: the app's static state as a new process has it, and no VPN running. */
    public Host() {
        App.connectionState = 0;
        App.connectionActive = false;
        App.disconnectRequested = false;
        AppState.termsLoaded = false;
        v.updateState("NOPROCESS", "", 0, d_2.LEVEL_NOTCONNECTED);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.DISCONNECTED));
        NetworkInfo mobile = networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.CONNECTED);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        network.setActiveNetworkInfo(mobile);
        vpnService = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                vpnService.onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
    }

    /** A network as a device reports it, with its type name. */
    static NetworkInfo networkInfo(int type, String typeName, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    /** Runs the main looper for ms of clock time, in real time, so HTTP answers can arrive. */
    public void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startRequested();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the given activity as the top one; the one below stops, or closes if finishing. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause().stop();
            if (below.get().isFinishing()) {
                stack.pop().destroy();
            }
        }
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        stack.push(next);
        return next.get();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Starts the services and activities of this app that were asked for since the last call. */
    @SuppressWarnings("unchecked")
    public void startRequested() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // bindService's intents are recorded here too; only started ones run the VPN
            if (!"de.blinkt.openvpn.START_SERVICE".equals(intent.getAction())) {
                vpnService.onStartCommand(intent, 0, 1);
            }
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                try {
                    launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        boolean topClosed = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            if (!topClosed) {
                done.pause().stop();
            }
            done.destroy();
            topClosed = true;
        }
        if (topClosed && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    /** Closes every screen, as the process ending would. */
    public void close() {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        vpnService.onDestroy();
    }
}
