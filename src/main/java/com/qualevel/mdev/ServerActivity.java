/*
 * Opens a non-cancellable loading dialog and starts one Volley GET for the app details.
 * AppDetailsListener takes the response, ServerFirstErrorLogger the error, and AppConfigFetcher is
 * told when the request finishes. The stored "banner_server_type" picks which banner loader runs.
 * Typing in the search field is passed to the adapter's filter once serverAdapter exists.
 * isDuplicateServer is the helper for folding servers of one city into a single row.
 */
package com.qualevel.mdev;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.model.Server;
import app.core.ui.model.ServerConfig;
import app.evnenix.ServerListAdapter;
import app.ui.AdBannerLoader;
import app.ui.AdConfigStore;
import app.ui.AdViewListener;
import app.ui.AdViewLoadTask;
import app.ui.ApiUrls;
import app.ui.AppConfigFetcher;
import app.ui.AppDetailsListener;
import app.ui.BannerCreateTask;
import app.ui.InitAdsTask;
import app.ui.ServerFirstErrorLogger;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list. It fetches the app details, then (AppConfigFetcher) the ovpn files, and
 * ServerListLoader shows them grouped by city. The search field filters the rows by city.
 */
public class ServerActivity extends AppCompatActivity {
    public String appDetails, fileDetails;
    public List<Server> serverList = new ArrayList<>(), inactiveServerList = new ArrayList<>(),
            newServerList = new ArrayList<>();
    public List<ServerConfig> ovpnFileList = new ArrayList<>(), inactiveFileList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public ServerListAdapter serverAdapter;
    public RecyclerView recyclerView;
    public ProgressDialog loadingDialog;
    public AdConfigStore adConfig;
    public AdViewListener adViewListener;
    public c.a.a.e_2 adOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        adConfig = new AdConfigStore(this);
        recyclerView = findViewById(R.id.server_list);
        ((EditText) findViewById(R.id.search_edit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // serverAdapter is not set in onCreate, so text typed before it is assigned
                // filters nothing.
                if (serverAdapter != null) {
                    serverAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading servers");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        RequestQueue queue = Volley.newRequestQueue(this);
        // Clearing Volley's cache makes the GET go to the network instead of answering from an
        // earlier response.
        queue.getCache().clear();
        queue.add(new StringRequest(Request.Method.GET, ApiUrls.singleApiUrl,
                new AppDetailsListener(this), new ServerFirstErrorLogger(this)));
        // Volley delivers results on the main thread, which is still inside onCreate here, so
        // adding this listener after the request still sees it finish.
        queue.addRequestFinishedListener(new AppConfigFetcher(this));

        // An empty or unknown type matches no case, so no banner is loaded.
        switch (adConfig.prefs.getString("banner_server_type", "")) {
            case "admob":
                // Called on the UI thread, runOnUiThread runs the loader at once instead of
                // posting it.
                runOnUiThread(new AdBannerLoader(this));
                break;
            case "adColony":
                runOnUiThread(new AdViewLoadTask(this));
                break;
            case "ironSource":
                new InitAdsTask(this).execute();
                runOnUiThread(new BannerCreateTask(this));
                break;
        }
    }

    /**
     * True when list already holds a server of the same city; that one is then marked
     * hasMultiple, so its row expands into the city's servers.
     */
    public boolean isDuplicateServer(List<Server> list, Server server) {
        // Stops at the first city match, so only that entry is marked: with Paris already listed,
        // a second Paris server marks the first and returns true. The comparison is exact, so
        // paris and Paris count as different cities.
        for (Server listed : list) {
            if (listed.city.equals(server.city)) {
                listed.hasMultiple = true;
                return true;
            }
        }
        return false;
    }
}
