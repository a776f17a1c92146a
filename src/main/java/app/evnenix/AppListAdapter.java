/*
 * Shows a list of AppInfo entries, each row with a name, an icon and an enable switch, and binds
 * each row to two listeners that share that row's AppInfo object. AppSwitchListener copies the
 * switch state into AppInfo.enabled. AppRowClickListener flips the switch when the row is tapped,
 * then adds the app to the saved auto-connect list or removes it.
 */
package app.evnenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.model.AppInfo;

import com.qualevel.mdev.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the AppInfo objects by reference, so the listeners' changes to AppInfo.enabled show up
     * here without a notify call.
     */
    public ArrayList<AppInfo> apps;

    public AppListAdapter(final Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        AppInfo app = apps.get(position);
        vh.nameView.setText(app.name);
        vh.icon.setImageDrawable(app.icon);

        // The new listener is attached before setChecked so that a recycled holder's old listener,
        // which is tied to a different AppInfo, is not told about this row's state change.
        vh.enableSwitch.setOnCheckedChangeListener(new AppSwitchListener(this, app));
        vh.enableSwitch.setChecked(app.enabled);

        vh.selectArea.setOnClickListener(new AppRowClickListener(this, vh, app));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.app, parent, false);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout selectArea;
        public ImageView icon;
        public TextView nameView;
        public Switch enableSwitch;

        public AppViewHolder(View view) {
            super(view);
            selectArea = view.findViewById(R.id.select_app);
            icon = view.findViewById(R.id.icon);
            nameView = view.findViewById(R.id.name);
            enableSwitch = view.findViewById(R.id.enable);
        }
    }


}
