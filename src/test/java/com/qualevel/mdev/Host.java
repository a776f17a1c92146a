package com.qualevel.mdev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The host's part under Robolectric: runs the main looper while the clock moves, starts the
 * activities and services the app asks for, and binds the VPN service to its binder.
 */
public class Host {
    public ActivityController<? extends Activity> controller;
    public final Application app = RuntimeEnvironment.getApplication();
    public OpenVPNService vpnService;

    public Host() {
        vpnService = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                vpnService.onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
    }

    /** Runs the main looper for ms of clock time, in real time, so HTTP answers can arrive. */
    public void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startRequested();
            Thread.sleep(5);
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
        return next.get();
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
