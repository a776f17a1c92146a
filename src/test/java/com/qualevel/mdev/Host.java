package com.qualevel.mdev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.ui.AppState;

import d.a.a.j.d_2;
import d.a.a.j.v;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric: runs the main looper while the clock moves, starts the
 * activities and services the app asks for, and binds the VPN service to its binder.
 */
public class Host {
    public ActivityController<? extends Activity> controller;
    public final Application app = RuntimeEnvironment.getApplication();
    public OpenVPNService vpnService;
    public final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    /** A fresh start: the app's static state as a new process has it, and no VPN running. */
    public Host() {
        App.e = 0;
        App.d_4 = false;
        App.f = false;
        AppState.termsLoaded = false;
        v.updateState("NOPROCESS", "", 0, d_2.LEVEL_NOTCONNECTED);
        vpnService = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                vpnService.onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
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

    /** Starts the given activity as the top one, pausing or closing the one below. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        if (controller != null) {
            controller.pause().stop();
            if (controller.get().isFinishing()) {
                controller.destroy();
            }
        }
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        controller = next;
        launched.add(next);
        return next.get();
    }

    /** Closes every screen, as the process ending would, and stops the home screens' polling. */
    public void close() {
        for (ActivityController<? extends Activity> screen : launched) {
            if (screen.get() instanceof HomeActivity) {
                ((HomeActivity) screen.get()).pollThread.interrupt();
            }
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // destroyed above when it finished
            }
        }
        vpnService.onDestroy();
    }

    public Activity top() {
        return controller.get();
    }

    /** Starts the activities and services of this app that were asked for since the last call. */
    @SuppressWarnings("unchecked")
    public void startRequested() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(OpenVPNService.class.getName())) {
                vpnService.onStartCommand(intent, 0, 1);
            }
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            try {
                launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
