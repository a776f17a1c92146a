// Stand-in for MPAndroidChart's XAxis, which no registry here serves: the chart's horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
