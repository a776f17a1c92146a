/*
 * Tests the server list screen against the stub API: loading, grouping by city, choosing a server,
 * search, and the cached list when the server is down, plus failing payload decryption. Setup and
 * teardown follow HomeActivityTest, with the API started before Host. loadList launches
 * ServerActivity and runs 3 s for the fetch. row finds a city's position among the shown servers,
 * and storedConfig decodes the Base64 config that a choice saves.
 */
package com.qualevel.mdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import app.evnenix.ServerListAdapter;
import app.ui.AppState;
import app.ui.DecryptedPayload;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    Host host;
    StubApiServer api;

    @Before
    public void open() throws Exception {
        api = StubApiServer.start();
        host = new Host();
        AppState.termsLoaded = true;
    }

    @After
    public void close() {
        host.close();
        api.stop();
    }

    ServerActivity loadList() throws Exception {
        ServerActivity servers = host.launch(ServerActivity.class, new Intent());
        host.run(3000);
        return servers;
    }

    /**
     * Throws an AssertionError carrying the city name, so a missing city fails the test with that
     * name.
     */
    static int row(ServerActivity servers, String city) {
        for (int i = 0; i < servers.serverAdapter.shownServers.size(); i++) {
            if (servers.serverAdapter.shownServers.get(i).city.equals(city)) {
                return i;
            }
        }
        throw new AssertionError(city);
    }

    static String storedConfig(Context context) {
        SharedPreferences connection = context.getSharedPreferences("connection_data", Context.MODE_PRIVATE);
        // With nothing stored, the empty default decodes to an empty config.
        return new String(Base64.decode(connection.getString("file", ""), Base64.DEFAULT));
    }

    @Test
    public void theListLoadsGroupedByCity() throws Exception {
        ServerActivity servers = loadList();

        assertFalse(servers.loadingDialog.isShowing());
        // Four rows are shown, Frankfurt's row groups more than one server while Paris's holds
        // one, and inactiveServerList also holds four.
        assertEquals(4, servers.recyclerView.getAdapter().getItemCount());
        assertTrue(servers.serverAdapter.shownServers.get(row(servers, "Frankfurt")).hasMultiple);
        assertFalse(servers.serverAdapter.shownServers.get(row(servers, "Paris")).hasMultiple);
        assertEquals(4, servers.inactiveServerList.size());
    }

    @Test
    public void choosingAServerSavesItsConfigAndHomeShowsIt() throws Exception {
        ServerActivity servers = loadList();
        // findViewHolderForAdapterPosition returns only a holder that has been laid out; the cast
        // needs the top-level row type.
        ServerListAdapter.ServerViewHolder paris = (ServerListAdapter.ServerViewHolder)
                servers.recyclerView.findViewHolderForAdapterPosition(row(servers, "Paris"));
        paris.itemLayout.performClick();
        // The run lets Host.startRequested launch HomeActivity, which is then on top of the stack.
        host.run(1000);

        assertTrue(storedConfig(host.app).contains("remote fr1.vpn.example 443"));
        HomeActivity home = (HomeActivity) host.top();
        assertEquals("France", home.serverNameTxt.getText().toString());
    }

    @Test
    public void aGroupedCityOpensItsServersAndOneCanBeChosen() throws Exception {
        ServerActivity servers = loadList();
        ServerListAdapter.ServerViewHolder frankfurt = (ServerListAdapter.ServerViewHolder)
                servers.recyclerView.findViewHolderForAdapterPosition(row(servers, "Frankfurt"));
        // Tapping a grouped city expands its nested list of two servers; position 1 is the second,
        // whose config names de2.
        frankfurt.itemLayout.performClick();
        host.run(500);
        assertEquals(View.VISIBLE, frankfurt.serverRecycler.getVisibility());
        assertEquals(2, frankfurt.serverRecycler.getAdapter().getItemCount());

        frankfurt.serverRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        // No run is needed: the click stores the config before returning.
        assertTrue(storedConfig(host.app).contains("remote de2.vpn.example 1194"));
    }

    @Test
    public void theSearchFieldFiltersByCity() throws Exception {
        ServerActivity servers = loadList();
        ((EditText) servers.findViewById(R.id.search_edit)).setText("tok");
        // "tok" matches only Tokyo; the run lets the filter apply.
        host.run(500);
        assertEquals(1, servers.recyclerView.getAdapter().getItemCount());
        assertEquals("Tokyo", servers.serverAdapter.shownServers.get(0).city);
    }

    @Test
    public void withTheServerDownTheCachedListShows() throws Exception {
        // The first load fills the cache; with the API stopped, the second screen's fetch fails
        // and its four rows come from that cache. The first screen stays on Host's stack below it.
        loadList();
        api.stop();
        ServerActivity servers = loadList();
        assertEquals(4, servers.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void decryptionNeedsAValidKeyAndTheRightOne() {
        String sealed = "aGVsbG8gd29ybGQgaGVsbG8gd29ybGQgaGVsbG8gd29ybGQhIQ==";
        // Each call must return a result with null plainText rather than throw: the first two use
        // different keys on the same sealed text, the third a different payload.
        assertNull(DecryptedPayload.decrypt("YOUR_CONFIG_KEY", sealed).plainText);
        assertNull(DecryptedPayload.decrypt("ANOTHER_KEY_1234", sealed).plainText);
        assertNull(DecryptedPayload.decrypt("YOUR_CONFIG_KEY_", "bm90IGVub3VnaA==").plainText);
    }
}
