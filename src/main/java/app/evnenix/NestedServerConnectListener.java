/*
 * Saves the tapped nested server as the current connection and reopens HomeActivity. It writes the
 * server's fields and its config text, Base64-encoded, into the "connection_data" preferences and
 * sets App.disconnectRequested. It then starts a new HomeActivity and finishes the current one
 * without a transition animation.
 */
package app.evnenix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import app.ui.DecryptedPayload;
import app.core.ui.model.ServerConfig;

import com.qualevel.mdev.HomeActivity;

import de.blinkt.openvpn.core.App;

public class NestedServerConnectListener implements View.OnClickListener {

    public final MultiServerAdapter adapter;
    public final int position;

    public NestedServerConnectListener(MultiServerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            SharedPreferences.Editor editor = adapter.context.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit();
            editor.putString("id",adapter.shownServers.get(position).id);
            editor.putString("file_id",adapter.shownServers.get(position).fileId);
            // Stays "null" when no config id matches, and that string is then passed to decrypt.
            String file = "null";
            // Configs are matched on fileId plus one, so a fileId of "4" picks the config whose id
            // is "5". A non-numeric fileId throws here.
            int fileId = Integer.parseInt(adapter.shownServers.get(position).fileId) + 1;
            for (ServerConfig config : adapter.configs) {
                if (config.id.equals(String.valueOf(fileId))) {
                    file = config.file;
                    break;
                }
            }

            file = DecryptedPayload.decrypt(adapter.passphrase, file).plainText;
            editor.putString("file",Base64.encodeToString(file.getBytes(),Base64.DEFAULT));

            editor.putString("city",adapter.shownServers.get(position).city);
            editor.putString("country",adapter.shownServers.get(position).country);
            editor.putString("image",adapter.shownServers.get(position).image);
            editor.putString("ip",adapter.shownServers.get(position).ip);
            editor.putString("active",adapter.shownServers.get(position).active);
            editor.putString("signal",adapter.shownServers.get(position).signal);
            editor.apply();
            App.disconnectRequested=true;

        } catch (Exception exception) {
            // Any exception lands here before editor.apply(), so none of this tap's preference
            // writes are saved and disconnectRequested is left unchanged.
            Bundle params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "SA6" + exception);
        }

        // Runs whether or not the save succeeded.
        Intent intent = new Intent(adapter.activity, HomeActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
        adapter.activity.finish();
    }
}
