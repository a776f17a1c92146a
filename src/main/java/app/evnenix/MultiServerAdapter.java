/*
 * Lists the servers of one city group inside an expanded row of the main server list, with a
 * search filter on city name. Rows are read from shownServers, which starts as the same list as
 * servers and is swapped out by the filter. Each bind compares the server id with the "id" saved
 * in the "connection_data" preferences to mark the current choice. A tap goes to
 * NestedServerConnectListener, which reads shownServers, configs, passphrase and activity from
 * this adapter.
 */
package app.evnenix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.model.Server;
import app.core.ui.model.ServerConfig;

import com.qualevel.mdev.R;

import java.util.ArrayList;
import java.util.List;

public class MultiServerAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final List<ServerConfig> configs;

    public Activity activity;
    /**
     * Passed to DecryptedPayload.decrypt by NestedServerConnectListener when a row is tapped.
     */
    public String passphrase = "YOUR_CONFIG_KEY_";

    public final List<Server> servers;
    public List<Server> shownServers;


    public MultiServerAdapter(final Context context, List<Server> servers, List<ServerConfig> configs, Activity activity) {
        this.context = context;
        this.servers = servers;
        this.configs = configs;
        this.activity = activity;
        shownServers = servers;
    }


    @Override
    public int getItemCount() {
        // Counts shownServers, but returns zero while servers is null.
        return servers != null ? shownServers.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MultiServerViewHolder vh = (MultiServerViewHolder) holder;
        SharedPreferences prefsC = context.getSharedPreferences("connection_data",Context.MODE_PRIVATE);

        vh.countryName.setText(shownServers.get(position).city);
        // The drawable is found by name: an image value of "fr" looks up ic_flag_fr, and
        // getIdentifier gives 0 when no such drawable exists.
        vh.flagIcon.setImageResource(context.getResources().getIdentifier("ic_flag_" + shownServers.get(position).image, "drawable", context.getPackageName()));
            try {
                // no latency value is available here, so parsing fails and only the exception is logged
                String latency = null;
                double s = Double.parseDouble(latency);
                // The thresholds map a latency to four icons: 150 falls in the second band and
                // gets ic_signal_normal, while 300 or more gets ic_signal_low.
                if (s < 100) {
                    vh.signalIcon.setImageResource(R.drawable.ic_signal_full);
                } else if (s < 200) {
                    vh.signalIcon.setImageResource(R.drawable.ic_signal_normal);
                } else if (s < 300) {
                    vh.signalIcon.setImageResource(R.drawable.ic_signal_medium);
                } else {
                    vh.signalIcon.setImageResource(R.drawable.ic_signal_low);
                }

            } catch (Exception e) {
                Log.i("webTag", "Exception : " + e);
            }



        // The listener keeps this bind's position, which indexes shownServers at click time; after
        // filtering, notifyDataSetChanged rebinds rows, so positions follow the current list.
        vh.itemLayout.setOnClickListener(new NestedServerConnectListener(this,position));
        Log.i("webTag", "onBindViewHolder: ConnectionDetails " + prefsC.getString("id","NA"));
        // Both branches set server_bg, so only the marker icon and the text colour set the stored
        // selection apart. When no id is saved, the default "NA" is compared.
        if (shownServers.get(position).id.equals(prefsC.getString("id","NA"))) {
            vh.selectedIcon.setImageResource(R.drawable.circle_full);
            vh.itemLayout.setBackgroundResource(R.drawable.server_bg);
            vh.countryName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            vh.selectedIcon.setImageResource(R.color.transparent);
            vh.itemLayout.setBackgroundResource(R.drawable.server_bg);
            vh.countryName.setTextColor(Color.parseColor("#908ea8"));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.server_multiple_item_recycler, parent, false);
        return new MultiServerViewHolder(view);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter calls this on a worker thread and calls publishResults on the
                // UI thread, so only publishResults touches shownServers.
                String charString = constraint.toString();
                List<Server> filtered;
                // An empty query returns the servers list itself rather than a copy.
                if (charString.isEmpty()) {
                    filtered = servers;
                    Log.i("webTag", "performFiltering: " + filtered.size());

                } else {

                    List<Server> result = new ArrayList<>();

                    for (Server row : servers) {
                        Log.i("webTag", "performFiltering: " + row.city);
                        // Case-insensitive substring match on city, so "ber" matches "Berlin".
                        if (row.city.toLowerCase().contains(charString.toLowerCase())) {
                            result.add(row);
                            Log.i("webTag", "in if: " + row.city);

                        }
                    }

                    filtered = result;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                Log.i("webTag", "result: " + filterResults);
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                shownServers = (List<Server>) results.values;
                Log.i("webTag", "noti: " + results);
                notifyDataSetChanged();
            }
        };
    }

    public class MultiServerViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView countryName;
        public ImageView flagIcon, selectedIcon, signalIcon;
        public LinearLayout itemLayout;
        public MultiServerViewHolder(View view) {
            super(view);
            countryName = view.findViewById(R.id.tv_country);
            flagIcon = view.findViewById(R.id.iv_flag);
            selectedIcon = view.findViewById(R.id.iv_selected);
            signalIcon = view.findViewById(R.id.iv_signal_strength);
            itemLayout = view.findViewById(R.id.ll_item);
            // Taps on the root view have no effect; selection is handled by the itemLayout
            // listener set in onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }



    }

}
