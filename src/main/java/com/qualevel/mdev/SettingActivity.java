/*
 * Shows one switch set from AdConfigStore.getAutoConnect and writes each toggle straight back to
 * the same preferences.
 */
package com.qualevel.mdev;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdConfigStore;

/**
 * The "auto_connect" switch that HomeActivity.onResume reads through AdConfigStore.
 */
public class SettingActivity extends AppCompatActivity {
    public AdConfigStore adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        adConfig = new AdConfigStore(this);
        Switch autoConnect = findViewById(R.id.auto_connect_switch);
        autoConnect.setChecked(adConfig.getAutoConnect());
        autoConnect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a HomeActivity opened right after reads the new value.
                adConfig.editor.putBoolean("auto_connect", isChecked).apply();
            }
        });
    }
}
