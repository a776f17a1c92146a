/*
 * Lists every activity the package manager resolves for a launcher intent and marks each as
 * enabled when its package name is in the stored JSON list that Gson decodes. It then sorts the
 * rows and hands them to AppListAdapter.
 */
package com.qualevel.mdev;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.model.AppInfo;
import app.evnenix.AppListAdapter;
import app.evnenix.AppListReadToken;
import app.ui.DataPrefs;
import app.ui.ServerCityComparator;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launchable apps, sorted by name; each row's switch says whether the app is on the stored
 * "auto_connect_apps" list, which AppRowClickListener keeps in step.
 */
public class AutoConnectAppsActivity extends AppCompatActivity {
    public ArrayList<AppInfo> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_connect_apps);
        // With nothing stored, the default is an empty string, for which Gson returns null; the
        // null check below handles that case.
        List<AppInfo> stored = new Gson().fromJson(DataPrefs.getDataString(this, "auto_connect_apps", "").trim(),
                new AppListReadToken(null).getType());
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            AppInfo app = new AppInfo();
            app.name = info.loadLabel(pm).toString();
            app.packageName = info.activityInfo.packageName;
            app.icon = info.loadIcon(pm);
            if (stored != null) {
                for (AppInfo storedApp : stored) {
                    // The OR keeps true once any stored entry matches, so a package listed twice
                    // still gives one enabled row.
                    app.enabled |= storedApp.packageName.equals(app.packageName);
                }
            }
            apps.add(app);
        }
        // DrawerScreensTest shows this comparator ordering the rows by name, Alpha before Zeta.
        Collections.sort(apps, new ServerCityComparator(this));
        RecyclerView recycler = findViewById(R.id.apps_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new AppListAdapter(this, apps));
    }
}
