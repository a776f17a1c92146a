package de.blinkt.openvpn.core;

import android.app.Application;
import android.provider.Settings;

import com.qualevel.mdev.AppOpenManager;

/**
 * The application and the app's static connection state, shared by every screen.
 */
public class App extends Application {
    /** The device id sent with every logged event. */
    public static String deviceId;
    /** True while a connection is active: the next tap on the connect button offers disconnect. */
    public static boolean connectionActive;
    /** State: 0 ready, 1 connecting, 2 connected, 3 dangerous apps found. */
    public static int connectionState;
    /** Set when another server was chosen: StatusUpdateTask then stops the running connection. */
    public static boolean disconnectRequested;
    /** The connect countdown, from 30 down to 1. */
    public static int connectCountdown;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        appOpenManager = new AppOpenManager(this);
    }
}
