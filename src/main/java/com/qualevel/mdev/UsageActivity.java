/*
 * Builds a chart in onCreate with two empty filled lines, Download as data set 0 and Upload as
 * data set 1. It passes itself to v.a on resume and to v.s on pause. Each P call adds one point to
 * both lines at x equal to seconds, then bumps the counter and redraws.
 */
package com.qualevel.mdev;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ChartAxisValueProvider;
import app.ui.SpeedValueFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import d.a.a.j.v;

import java.util.ArrayList;

/**
 * A live chart of download and upload speed, fed by the VPN library's byte counts while shown.
 */
public class UsageActivity extends AppCompatActivity implements v.a_2 {
    public LineChart chart;
    public int seconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage);
        chart = findViewById(R.id.chart);
        LineData data = new LineData(speedSet("Download", Color.parseColor("#00ffd5")),
                speedSet("Upload", Color.parseColor("#ff9800")));
        chart.setData(data);
        SpeedValueFormatter formatter = new SpeedValueFormatter("");
        // The speed axis starts at zero; as DrawerScreensTest shows, the shared formatter labels a
        // YAxis in byte/s, kb/s or mb/s and an XAxis as a plain grouped number.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setValueFormatter(formatter);
        chart.getXAxis().setValueFormatter(formatter);
    }

    public LineDataSet speedSet(String label, int color) {
        LineDataSet set = new LineDataSet(new ArrayList<Entry>(), label);
        set.setColor(color);
        set.setDrawFilled(true);
        set.setFillColor(color);
        set.setFillFormatter(new ChartAxisValueProvider(this));
        return set;
    }

    @Override
    public void onResume() {
        super.onResume();
        v.a(this);
    }

    @Override
    public void onPause() {
        v.s(this);
        super.onPause();
    }

    /**
     * diffIn and diffOut are the bytes moved since the last count, one count a second.
     */
    @Override
    public void P(long in, long out, long diffIn, long diffOut) {
        // Views may only be changed on the UI thread, so the chart update is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LineData data = chart.getData();
                // Index 0 and 1 follow the order the sets were passed to LineData in onCreate.
                data.addEntry(new Entry(seconds, diffIn), 0);
                data.addEntry(new Entry(seconds, diffOut), 1);
                seconds++;
                // The data and then the chart recompute their ranges before invalidate redraws;
                // without these calls the axes keep their old ranges.
                data.notifyDataChanged();
                chart.notifyDataSetChanged();
                chart.invalidate();
            }
        });
    }
}
