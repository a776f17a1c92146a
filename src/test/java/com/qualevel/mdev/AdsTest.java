/*
 * Robolectric tests of the ad paths: the close dialog once its native ad fails, one banner per
 * server-screen type, the app-open ad from show to refetch, and the measurement service binding
 * and upload forwarding. Each test gets a fresh Host, which launches screens and advances time
 * with run, and the Host is closed after the test.
 */
package com.qualevel.mdev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.measurement.internal.MeasurementConfig;
import app.measurement.internal.ServiceHolder;
import app.measurement.internal.ServiceStarter;
import app.measurement.internal.UploadCallbackForwarder;
import app.ui.AdConfigStore;
import app.ui.AppOpenAdCallback;
import app.ui.AppState;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import de.blinkt.openvpn.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Host host;

    @Before
    public void open() {
        host = new Host();
        // AppState.termsLoaded is static, so each test sets it again rather than relying on an
        // earlier one.
        AppState.termsLoaded = true;
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theCloseDialogShowsItsControlsWhenTheNativeAdFails() throws Exception {
        // Stored before HomeActivity is launched, so the screen has the type from the start.
        new AdConfigStore(host.app).editor.putString("native_close_type", "admob").apply();
        HomeActivity home = host.launch(HomeActivity.class, new Intent());
        host.run(200);
        home.showCloseDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the ad loads, the OK button is hidden; once it fails, the button and title show
        // and the progress bar goes.
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_ok).getVisibility());
        host.run(100);

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_ok).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.del_title_txt).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar).getVisibility());
        // Each interstitial type is only called here; the test passes as long as none throws.
        for (String type : new String[] {"admob", "ironSource", "adColony"}) {
            home.showInterstitial(type);
        }
    }

    /**
     * Stores the banner type before launching, since ServerActivity reads it in onCreate, then
     * lets the loader run.
     */
    ServerActivity serverList(String bannerType) throws Exception {
        new AdConfigStore(host.app).editor.putString("banner_server_type", bannerType).apply();
        ServerActivity servers = host.launch(ServerActivity.class, new Intent());
        host.run(300);
        return servers;
    }

    @Test
    public void eachBannerTypeFillsItsOwnContainer() throws Exception {
        ServerActivity admob = serverList("admob");
        View admobView = admob.findViewById(R.id.adMobView);
        assertEquals(View.VISIBLE, admobView.getVisibility());
        assertTrue(((ViewGroup) admobView).getChildAt(0) instanceof AdView);

        ServerActivity ironSource = serverList("ironSource");
        assertTrue(((ViewGroup) ironSource.findViewById(R.id.banner_footer)).getChildAt(0) instanceof c.h.d.j0);

        // The log is cleared first so the match can only come from the adColony launch, whose
        // container stays empty.
        ShadowLog.clear();
        ServerActivity adColony = serverList("adColony");
        assertEquals(0, ((ViewGroup) adColony.findViewById(R.id.ad_container)).getChildCount());
        assertTrue(ShadowLog.getLogsForTag("webTag").stream().anyMatch(log -> log.msg.equals("onRequestNotFilled")));
    }

    @Test
    public void theAppOpenAdShowsOnceLoadedAndIsFetchedAgainWhenDismissed() throws Exception {
        AppOpenManager manager = ((App) host.app).appOpenManager;
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        Activity[] shownOn = new Activity[1];
        // The fake ad records the callback it is given and the screen it is shown on.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                callback[0] = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity) {
                shownOn[0] = activity;
            }
        };
        // Launching any screen runs onActivityStarted, which shows the loaded ad on that screen.
        Activity screen = host.launch(HelpActivity.class, new Intent());
        assertSame(screen, shownOn[0]);
        assertTrue(callback[0] instanceof AppOpenAdCallback);

        long before = System.currentTimeMillis();
        // The captured callback is called by hand, as the SDK would call it when the ad appears.
        callback[0].onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        assertTrue(manager.adShownTime >= before);

        ShadowLog.clear();
        // After dismissal the ad is cleared, isShowingAd is false and a new fetch starts, whose
        // failure fetchAd logs as No fill.
        callback[0].onAdDismissedFullScreenContent();
        host.run(50);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertTrue(ShadowLog.getLogsForTag("webTag").stream().anyMatch(log -> log.msg.startsWith("app open ad: No fill")));
    }

    @Test
    public void theMeasurementPlumbingBindsItsServiceAndForwardsUploads() {
        // Running ServiceStarter should ask the system to bind AppMeasurementService in this app's
        // package, which the test reads back from the shadow application.
        new ServiceStarter(new ServiceHolder(host.app, new MeasurementConfig())).run();
        Intent bound = shadowOf(host.app).getNextStartedService();
        assertEquals("com.google.android.gms.measurement.AppMeasurementService", bound.getComponent().getClassName());
        assertEquals(host.app.getPackageName(), bound.getComponent().getPackageName());

        // A one-element array lets the lambda hand back all five arguments, which must reach the
        // dispatcher unchanged and in order.
        Object[][] handed = new Object[1][];
        Throwable error = new IllegalStateException();
        byte[] body = {1, 2};
        Map<String, List<String>> headers = Collections.singletonMap("a", Arrays.asList("b"));
        new UploadCallbackForwarder((uri, status, e, b, h) -> handed[0] = new Object[] {uri, status, e, b, h})
                .onUploadComplete("https://up.example/u", 204, error, body, headers);
        assertArrayEquals(new Object[] {"https://up.example/u", 204, error, body, headers}, handed[0]);
    }
}
