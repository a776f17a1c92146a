/*
 * Tests the home screen under Robolectric against a local stub API server, with a fresh Host per
 * test that resets the app's static connection state and runs the main looper in real time. Each
 * test first stores a chosen server in the "connection_data" and "settings_data" preferences, then
 * launches HomeActivity. It taps the connect area and runs the clock so the VPN service and the
 * HTTP answers can act. Assertions read the activity's views and fields and the static App flags.
 * Setup order matters: the API starts before Host, and Host's constructor sets termsLoaded to
 * false, which setup then sets back to true.
 */
package com.qualevel.mdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Base64;

import app.ui.AppState;

import de.blinkt.openvpn.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A minimal config with one remote; the test that needs a failed connect passes its own config
     * with no remote line.
     */
    static final String OVPN = "client\ndev tun\nremote fr1.vpn.example 443\n";
    Host host;
    StubApiServer api;

    @Before
    public void open() throws Exception {
        api = StubApiServer.start();
        host = new Host();
        // Must follow new Host(), whose constructor resets this flag to false.
        AppState.termsLoaded = true;
    }

    @After
    public void close() {
        // Host closes first, destroying the open activities and the VPN service, and only then
        // does the API stop.
        host.close();
        api.stop();
    }

    /** Opens the home screen with a chosen server, as ServerConnectListener stores it. */
    HomeActivity home(String fileId, String ovpn, boolean rated) throws Exception {
        // The config is stored Base64-encoded, and "rate" is stored as the string "true" or
        // "false"; false makes a rating dialog appear after a connect.
        host.app.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit()
                .putString("file_id", fileId).putString("city", "Paris").putString("image", "france")
                .putString("file", Base64.encodeToString(ovpn.getBytes(), Base64.DEFAULT)).apply();
        host.app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).edit()
                .putString("rate", String.valueOf(rated)).apply();
        HomeActivity home = host.launch(HomeActivity.class, new Intent());
        // A short run so that work the launch posts to the looper has run before the test acts.
        host.run(600);
        return home;
    }

    HomeActivity connected(boolean rated) throws Exception {
        HomeActivity home = home("2", OVPN, rated);
        home.connectionLayout.performClick();
        // 1.5 s lets Host.startRequested hand the started service intent to the VPN service and
        // lets the state reach connected.
        host.run(1500);
        return home;
    }

    @Test
    public void aStoredServerConnectsAndTheScreenFollowsTheByteCounts() throws Exception {
        // Totals start at 1000 received and 500 sent; after the later 3500 and 800, the screen
        // shows the differences: 2500 B as "2.5 kB" and 300 B.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        HomeActivity home = connected(true);

        // State 2 goes with the "Connected" text; the disconnect tests expect 0 together with "The
        // connection is ready".
        assertEquals(2, App.connectionState);
        assertEquals("Connected", home.messageTopTxt.getText().toString());
        assertEquals("France", home.serverNameTxt.getText().toString());
        assertEquals(R.drawable.ic_flag_france, shadowOf(home.flagImg.getDrawable()).getCreatedFromResId());

        ShadowTrafficStats.setTotalRxBytes(3500);
        ShadowTrafficStats.setTotalTxBytes(800);
        host.run(2000);
        assertEquals("2.5 kB", home.downTxt.getText().toString());
        assertEquals("300 B", home.upTxt.getText().toString());
    }

    @Test
    public void theCloseDialogDisconnects() throws Exception {
        HomeActivity home = connected(true);
        // Tapping while connected opens a dialog whose bt_ok disconnects.
        home.connectionLayout.performClick();
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        host.run(1000);

        assertEquals(0, App.connectionState);
        assertFalse(App.connectionActive);
        assertEquals("The connection is ready", home.messageTopTxt.getText().toString());
    }

    @Test
    public void aConfigWithoutARemoteEndsReady() throws Exception {
        // With no remote line the attempt fails and the screen falls back to its ready state.
        HomeActivity home = home("2", "client\ndev tun\n", true);
        home.connectionLayout.performClick();
        host.run(1500);

        assertEquals(0, App.connectionState);
        assertFalse(App.connectionActive);
        assertEquals("The connection is ready", home.messageTopTxt.getText().toString());

        // a new attempt's countdown runs alone
        home.connectionLayout.performClick();
        host.run(3000);
        // Any countdown left over from the failed attempt would also move App.connectCountdown, so
        // this exact value shows that only one countdown runs.
        assertEquals(26, App.connectCountdown);
    }

    @Test
    public void aClosedHomeScreenStopsItsThreads() throws Exception {
        HomeActivity home = home("2", OVPN, true);
        home.finish();
        // Host.run calls startRequested, which pops and destroys the finishing activity; each join
        // then waits at most 2 s.
        host.run(100);
        home.pollThread.join(2000);
        home.nativeAdThread.join(2000);

        assertFalse(home.pollThread.isAlive());
        assertFalse(home.nativeAdThread.isAlive());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProgressCircleLeavesTheCanvasUpright() throws Exception {
        HomeActivity home = home("2", OVPN, true);
        // A 10 by 10 bitmap under native graphics; after drawing, the canvas matrix must be back
        // to identity, so any rotate or translate must be undone.
        home.circleDrawable.setBounds(0, 0, 10, 10);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        home.circleDrawable.draw(canvas);

        assertTrue(canvas.getMatrix().isIdentity());
    }

    @Test
    public void anotherChosenServerStopsTheConnection() throws Exception {
        HomeActivity home = connected(true);
        // Sets the flag directly; the home screen must clear it and disconnect.
        App.disconnectRequested = true;
        host.run(1000);

        assertFalse(App.disconnectRequested);
        assertEquals(0, App.connectionState);
        assertEquals("The connection is ready", home.messageTopTxt.getText().toString());
    }

    @Test
    public void aQuickConnectAsksForARatingAndStoresIt() throws Exception {
        connected(false);
        // Extra time for the rating dialog to appear; its bt_ok stores "true" and starts an
        // ACTION_VIEW intent.
        host.run(2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();

        assertEquals("true", host.app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).getString("rate", ""));
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.app).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutANetworkTheDialogOpensTheSettingsScreens() throws Exception {
        HomeActivity home = home("2", OVPN, true);
        // The network is removed after launch, so the tap sees no active network and shows the
        // dialog at once, with no run needed.
        shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.connectionLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The shadow queues started activities, so each button's intent is read right after its
        // click.
        dialog.findViewById(R.id.bt_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(host.app).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.bt_mobile).performClick();
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, shadowOf(host.app).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.bt_retry).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAChosenServerTheListIsFetchedAndCached() throws Exception {
        // A null file id means no chosen server, so the tap fetches the list; the stub returns six
        // servers, the third with file id "2", and caches them under "file_details".
        HomeActivity home = home(null, OVPN, true);
        home.connectionLayout.performClick();
        host.run(3000);

        assertEquals(6, home.freeServers.size());
        assertEquals("2", home.freeServers.get(2).fileId);
        assertEquals(6, home.ovpnFiles.size());
        assertTrue(host.app.getSharedPreferences("app_values", Context.MODE_PRIVATE).contains("file_details"));
        assertFalse(home.progressDialog.isShowing());
    }
}
