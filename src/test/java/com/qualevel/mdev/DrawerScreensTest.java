/*
 * Robolectric tests of the screens reached from HomeActivity's drawer and of what they store:
 * navigation targets, the usage chart, speed labels, the auto-connect app list, the auto-connect
 * switch and the in-house ad link. Before each test, a Paris server with id "2" and the Base64 of
 * HomeActivityTest.OVPN is stored in "connection_data", and "rate" is set in "settings_data". home
 * launches HomeActivity and lets it run. tap clicks a view and returns the next started activity,
 * or null when none started.
 */
package com.qualevel.mdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ApiUrls;
import app.ui.AppState;
import app.ui.DataPrefs;
import app.ui.SpeedValueFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import de.blinkt.openvpn.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    Host host;

    @Before
    public void open() {
        host = new Host();
        AppState.termsLoaded = true;
        host.app.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit()
                .putString("file_id", "2").putString("city", "Paris").putString("image", "france")
                .putString("file", Base64.encodeToString(HomeActivityTest.OVPN.getBytes(), Base64.DEFAULT)).apply();
        host.app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).edit().putString("rate", "true").apply();
    }

    @After
    public void close() {
        host.close();
    }

    HomeActivity home() throws Exception {
        HomeActivity home = host.launch(HomeActivity.class, new Intent());
        host.run(600);
        return home;
    }

    Intent tap(HomeActivity home, int id) throws Exception {
        home.findViewById(id).performClick();
        return shadowOf(host.app).getNextStartedActivity();
    }

    @Test
    public void theDrawerItemsOpenWhatTheyName() throws Exception {
        HomeActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.menuImg.performClick();
        // Forty frames of 16 give the drawer's opening animation time to finish before it is
        // checked.
        for (int frame = 0; frame < 40; frame++) {
            drawer.computeScroll(); // what each drawn frame does on a device
            host.run(16);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        assertEquals(SettingActivity.class.getName(), tap(home, R.id.setting_nav).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tap(home, R.id.faq_nav).getComponent().getClassName());
        assertEquals(AutoConnectAppsActivity.class.getName(), tap(home, R.id.app_using_nav).getComponent().getClassName());
        // help_layout leads to SettingActivity; faq_nav is the item that opens HelpActivity.
        assertEquals(SettingActivity.class.getName(), tap(home, R.id.help_layout).getComponent().getClassName());
        assertEquals(ServerActivity.class.getName(), tap(home, R.id.linearLayoutMainServers).getComponent().getClassName());
        // Without a connection, usage_nav starts nothing; the usage chart test connects first and
        // then reaches UsageActivity.
        assertEquals(null, tap(home, R.id.usage_nav));
        // The external items are checked by their intents: the Telegram string, a share chooser,
        // the store listing for this package and the policy URL.
        assertEquals(home.getString(R.string.telegram_chanel), tap(home, R.id.support_nav).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, tap(home, R.id.share_nav).getAction());
        assertTrue(tap(home, R.id.rate_nav).getDataString().endsWith("id=com.qualevel.mdev"));
        assertEquals(ApiUrls.policyUrl, tap(home, R.id.privacy_nav).getDataString());
        home.findViewById(R.id.about_nav).performClick();
        // About shows a dialog rather than a screen, so its version text is read from the latest
        // dialog.
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version);
        assertEquals("Version 1.0.2", version.getText().toString());
    }

    @Test
    public void theUsageChartPlotsTheSpeedFromTheByteCounts() throws Exception {
        // Totals start at zero before connecting, and 2500 bytes in and 400 out arrive later, so
        // the per-second download points must sum to exactly 2500.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        HomeActivity home = home();
        home.connectionLayout.performClick();
        // Runs long enough for the connection to come up before the usage item is tapped.
        host.run(1500);
        home.findViewById(R.id.usage_nav).performClick();
        host.run(100);
        UsageActivity usage = (UsageActivity) host.top();
        ShadowTrafficStats.setTotalRxBytes(2500);
        ShadowTrafficStats.setTotalTxBytes(400);
        host.run(1100);

        int points = usage.chart.getData().getDataSetByIndex(0).getEntryCount();
        assertTrue(points > 0);
        assertTrue(usage.chart.getData().getDataSetByIndex(0).getEntryForIndex(points - 1).getY() >= 0);
        float downloaded = 0;
        for (int i = 0; i < points; i++) {
            downloaded += usage.chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
        }
        assertEquals(2500f, downloaded, 0f);
        YAxis speed = usage.chart.getAxisLeft();
        assertEquals(0f, speed.getAxisMinimum(), 0f);
        // 2500 as a speed label reads "2 kb/s": the value is divided by 1000, and 2.5 rounds to
        // the even 2.
        assertEquals("2 kb/s", speed.getValueFormatter().getAxisLabel(downloaded, speed));
    }

    @Test
    public void speedLabelsPickTheirUnit() {
        SpeedValueFormatter formatter = new SpeedValueFormatter(" s");
        AxisBase speed = new YAxis();
        // 999 is the last value shown in bytes and 1000 the first in kb; 1,500,000 gives 1.5 mb,
        // rounded to 2. The " s" passed to the constructor shows up only in getFormattedValue
        // here.
        assertEquals("999 byte/s", formatter.getAxisLabel(999, speed));
        assertEquals("1 kb/s", formatter.getAxisLabel(1000, speed));
        assertEquals("2 mb/s", formatter.getAxisLabel(1500000, speed));
        // On an XAxis the same value is a grouped plain number instead of a speed.
        assertEquals("1,500", formatter.getAxisLabel(1500, new XAxis()));
        assertEquals("7 s", formatter.getFormattedValue(7));
    }

    @Test
    public void theAppsListIsSortedAndATapStoresAndRemovesAnAppOnce() throws Exception {
        // Two launcher apps are added in reverse order, so the sorted list must move Alpha ahead
        // of Zeta; nonLocalizedLabel is the label loadLabel returns.
        for (String name : new String[] {"Zeta", "Alpha"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example." + name.toLowerCase();
            info.activityInfo.name = "Main";
            info.nonLocalizedLabel = name;
            shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        AutoConnectAppsActivity apps = host.launch(AutoConnectAppsActivity.class, new Intent());
        host.run(200);
        for (int i = 1; i < apps.apps.size(); i++) {
            assertTrue(apps.apps.get(i - 1).name.compareTo(apps.apps.get(i).name) <= 0);
        }
        assertEquals("Alpha", apps.apps.get(0).name);

        RecyclerView list = apps.findViewById(R.id.apps_recycler);
        // An odd number of taps leaves Alpha stored: indexOf equal to lastIndexOf proves at most
        // one copy was stored, and contains proves at least one.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_app).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_app).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_app).performClick();
        String stored = DataPrefs.getDataString(host.app, "auto_connect_apps", "");
        assertEquals(stored.indexOf("com.example.alpha"), stored.lastIndexOf("com.example.alpha"));
        assertTrue(stored.contains("com.example.alpha"));

        // A fresh Host and launch show the stored list is read back: Alpha's switch starts
        // checked, and one more tap removes it.
        host.close();
        host = new Host();
        apps = host.launch(AutoConnectAppsActivity.class, new Intent());
        host.run(200);
        list = apps.findViewById(R.id.apps_recycler);
        assertTrue(((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.enable)).isChecked());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_app).performClick();
        assertFalse(DataPrefs.getDataString(host.app, "auto_connect_apps", "").contains("com.example.alpha"));
    }

    @Test
    public void theAutoConnectSwitchConnectsTheHomeScreenOnResume() throws Exception {
        // One click flips auto_connect; resuming HomeActivity then connects, and 2 is the
        // connected value of App.connectionState.
        SettingActivity settings = host.launch(SettingActivity.class, new Intent());
        settings.findViewById(R.id.auto_connect_switch).performClick();
        home();
        host.run(1500);
        assertEquals(2, App.connectionState);
    }

    @Test
    public void theInHouseAdLinkGetsHttpsAndLosesItsQuotes() throws Exception {
        host.app.getSharedPreferences("app_details", Context.MODE_PRIVATE).edit().putString("ad_active", "1")
                .putString("ad_title", "\"Browser\"").putString("ad_button_link", "example.com/get").apply();
        HomeActivity home = home();
        assertEquals("Browser", home.titleTxt.getText().toString());
        assertEquals("https://example.com/get", tap(home, R.id.dl_button).getDataString());

        // The link is changed after launch and the next tap uses it, so the link is read when
        // tapped; a quoted link that already has https is not prefixed again.
        host.app.getSharedPreferences("app_details", Context.MODE_PRIVATE).edit()
                .putString("ad_button_link", "\"https://example.com/app\"").apply();
        assertEquals("https://example.com/app", tap(home, R.id.dl_button).getDataString());
    }
}
