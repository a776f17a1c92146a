/*
 * Tests the terms screen: accepting with the stub API up stores the ad and app settings and opens
 * home, and a failed request shows the retry dialog. Each test creates its own Host and its own
 * API state, since the second needs the server stopped; @After closes only the Host.
 */
package com.qualevel.mdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.ui.AdConfigStore;
import app.ui.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    Host host;

    @After
    public void close() {
        host.close();
    }

    @Test
    public void acceptedTermsStoreTheSettingsAndOpenHome() throws Exception {
        // The API starts before Host and is stopped in finally, so a failed assertion still stops
        // it.
        StubApiServer api = StubApiServer.start();
        try {
            host = new Host();
            host.launch(WelcomeActivity.class, new Intent()).findViewById(R.id.bt_accept).performClick();
            host.run(3000);

            HomeActivity home = (HomeActivity) host.top();
            AdConfigStore adConfig = new AdConfigStore(host.app);
            assertTrue(adConfig.prefs.getBoolean("terms", false));
            assertEquals("ca-app-pub-0000000000000000~0000000000", adConfig.prefs.getString("admob_app_id", ""));
            assertEquals("admob", adConfig.prefs.getString("native_close_type", ""));
            assertEquals("1", host.app.getSharedPreferences("app_details", Context.MODE_PRIVATE).getString("ad_active", ""));
            assertEquals("Stub browser", home.titleTxt.getText().toString());
        } finally {
            api.stop();
        }
    }

    @Test
    public void aFailedRequestShowsTheRetryDialog() throws Exception {
        // Started and stopped at once, so the app's requests find no server.
        StubApiServer.start().stop();
        host = new Host();
        // Marks the terms as accepted earlier; the failed request must then set termsLoaded back
        // to false.
        new AdConfigStore(host.app).editor.putBoolean("terms", true).apply();
        AppState.termsLoaded = true;
        host.launch(WelcomeActivity.class, new Intent());
        host.run(3000);

        assertTrue(host.top() instanceof WelcomeActivity);
        assertTrue(!AppState.termsLoaded);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.bt_retry));

        // a device with no mobile network settings, such as a Wi-Fi-only tablet
        shadowOf(host.app).checkActivities(true);
        dialog.findViewById(R.id.bt_mobile).performClick();
        assertTrue(dialog.isShowing());
    }
}
