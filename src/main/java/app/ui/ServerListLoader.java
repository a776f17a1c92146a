/*
 * Builds the server screen's list once the file-list request has finished, using the appDetails
 * and fileDetails text the two success listeners stored. Both texts are first saved Base64-encoded
 * in the private app_values preferences and then read back, so the parse always works on the
 * stored copies. The free array becomes Server objects and the ovpn_file array becomes
 * ServerConfig objects. Inactive servers are paired with their files, and a deduplicated list is
 * bound to the RecyclerView before the loading dialog closes.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ui.model.ServerConfig;
import app.core.ui.model.Server;
import app.evnenix.ServerListAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.qualevel.mdev.ServerActivity;

import de.blinkt.openvpn.core.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerListLoader implements RequestQueue.RequestFinishedListener<String> {
    public final ServerActivity activity;

    public ServerListLoader(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(Request<String> response) {
        // If either text is null, getBytes throws before apply, nothing is written, and copies
        // stored by an earlier run are read back below; with none stored, both become empty
        // strings and the JSON parses below fail into their catch blocks.
        try {
            SharedPreferences prefs = activity.getSharedPreferences(
                    "app_values", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("app_details", Base64.encodeToString(activity.appDetails.getBytes(), Base64.DEFAULT));
            edit.putString("file_details", Base64.encodeToString(activity.fileDetails.getBytes(), Base64.DEFAULT));
            edit.apply();
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "SA3" + e.toString());
        }

        // apply() has already updated the in-memory map, so these reads return the values just
        // saved.
        SharedPreferences prefs = activity.getSharedPreferences(
                "app_values", Context.MODE_PRIVATE);
        String appDetails = prefs.getString("app_details", "");
        activity.appDetails = new String(Base64.decode(appDetails, Base64.DEFAULT));
        String fileDetails = prefs.getString("file_details", "");
        activity.fileDetails = new String(Base64.decode(fileDetails, Base64.DEFAULT));
        try {
            // The derived lists are cleared first, so a repeated call rebuilds them instead of
            // appending.
            activity.serverList.clear();
            activity.inactiveServerList.clear();
            activity.inactiveFileList.clear();
            // Each free entry needs all eight keys; a missing key throws JSONException and ends
            // the loop, keeping the servers added so far.
            JSONObject jsonObject = new JSONObject(activity.appDetails);
            JSONArray jsonArray = jsonObject.getJSONArray("free");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject singleobject = jsonArray.getJSONObject(i);
                Server m = new Server();
                m.id = singleobject.getString("id");
                m.fileId = singleobject.getString("file");
                m.city = singleobject.getString("city");
                m.country = singleobject.getString("country");
                m.image = singleobject.getString("image");
                m.ip = singleobject.getString("ip");
                m.active = singleobject.getString("active");
                m.signal = singleobject.getString("signal");

                // Only the exact text false marks a server inactive; False, 0 or any other value
                // counts as active.
                if (m.active.equals("false")) {
                    m.inactive = true;
                } else {
                    m.inactive = false;
                }
                activity.serverList.add(m);
            }

        } catch (JSONException e) {
            Bundle params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "SA4" + e.toString());
        }
        try {
            activity.ovpnFileList.clear();
            JSONObject jsonObject = new JSONObject(activity.fileDetails);
            JSONArray jsonArray = jsonObject.getJSONArray("ovpn_file");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject singleobject = jsonArray.getJSONObject(i);
                ServerConfig m = new ServerConfig();
                m.id = singleobject.getString("id");
                m.file = singleobject.getString("file");
                activity.ovpnFileList.add(m);
            }

        } catch (JSONException e) {
            Bundle params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "SA5" + e.toString());
        }
        // fileId is used as a position in ovpnFileList, not matched against its id field: fileId 2
        // picks the third entry. It must be a decimal within range, otherwise parseInt or get
        // throws and this method stops before the list is shown.
        for(int i=0;i<activity.serverList.size();i++){
                if (activity.serverList.get(i).inactive) {
                    activity.inactiveServerList.add(activity.serverList.get(i));
                    activity.inactiveFileList.add(activity.ovpnFileList.get(Integer.parseInt(activity.serverList.get(i).fileId)));
                }
        }
        // newServerList keeps the first server of each group that isDuplicateServer matches, in
        // serverList order; the log line runs the check a second time for each server.
        activity.newServerList.clear();
        for (final Server server : activity.serverList) {
            Log.i("webTag",   ("!isDuplicateServer(newServerList,server) "
                    +!activity.isDuplicateServer(activity.newServerList, server)));
            if (!activity.isDuplicateServer(activity.newServerList, server)) {
                activity.newServerList.add(server);
            }

        }
        Log.i("webTag", ("serverLoad: new server size is "+activity.newServerList.size()));

        // A new layout manager and adapter are made on each call, so the RecyclerView shows the
        // list just built.
        activity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);


        activity.serverAdapter = new ServerListAdapter(activity, activity.newServerList, activity.ovpnFileList, activity, activity.inactiveServerList, activity.ovpnFileList);
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.recyclerView.setAdapter(activity.serverAdapter);
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Reached only when nothing above threw outside the try blocks, so the dialog stays open
        // if the index lookup fails.
        activity.loadingDialog.dismiss();

    }
}
