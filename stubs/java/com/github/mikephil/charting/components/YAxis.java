// Stand-in for MPAndroidChart's YAxis, which no registry here serves: the chart's value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
