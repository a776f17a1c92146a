// Stand-in for MPAndroidChart's AxisBase, which no registry here serves: an axis' label formatter
// and its minimum, which is the data's minimum until one is set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean customAxisMinimum;
    private float axisMinimum;
    private float dataMinimum;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        customAxisMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return customAxisMinimum ? axisMinimum : dataMinimum;
    }

    /** Called by the chart with its data's minimum on this axis whenever the data changes. */
    public void calculate(float dataMin) {
        dataMinimum = dataMin;
    }
}
