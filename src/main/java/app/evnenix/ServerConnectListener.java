/*
 * Handles a tap on a top-level server row. A grouped row (hasMultiple) only shows or hides its
 * nested server list and saves nothing. Any other row is saved as the current connection in the
 * "connection_data" preferences, with its config text Base64-encoded. It also sets
 * App.disconnectRequested and replaces the activity with a new HomeActivity, without a transition
 * animation.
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

public class ServerConnectListener implements View.OnClickListener {

    public final ServerListAdapter adapter;
    public final int position;
    /**
     * Needed only to reach the nested RecyclerView of the tapped row.
     */
    public final ServerListAdapter.ServerViewHolder holder;

    public ServerConnectListener(ServerListAdapter adapter, int position, ServerListAdapter.ServerViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Position is the one captured at bind time and indexes the adapter's current
        // shownServers.
        if (adapter.shownServers.get(position).hasMultiple) {
            if (holder.serverRecycler.getVisibility() == View.VISIBLE) {
                holder.serverRecycler.setVisibility(View.GONE);
            } else {
                holder.serverRecycler.setVisibility(View.VISIBLE);
            }
        } else {


            try {
                SharedPreferences.Editor editor = adapter.context.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit();
                editor.putString("id",adapter.shownServers.get(position).id);
                editor.putString("file_id",adapter.shownServers.get(position).fileId);
                String file = "null";
                // The matching config id is fileId plus one, so fileId "0" selects config "1"; if
                // none matches, file keeps the string "null".
                int fileId = Integer.parseInt(adapter.shownServers.get(position).fileId) + 1;
                for (ServerConfig config : adapter.configs) {
                    if (config.id.equals(String.valueOf(fileId))) {
                        file = config.file;
                        break;
                    }
                }

                file = DecryptedPayload.decrypt(adapter.passphrase, file).plainText;
                // Base64.DEFAULT wraps output lines and ends with a newline, and getBytes uses the
                // platform default charset.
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
                // Reached before editor.apply(), so a failure leaves the stored connection as it
                // was, yet the activity is still restarted below.
                Bundle params = new Bundle();
                params.putString("device_id", App.deviceId);
                params.putString("exception", "SA6" + exception);
            }

            Intent intent = new Intent(adapter.activity, HomeActivity.class);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(0, 0);
            adapter.activity.finish();
        }

    }
}
