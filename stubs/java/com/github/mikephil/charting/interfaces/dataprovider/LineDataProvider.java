// Stand-in for MPAndroidChart's LineDataProvider, which no registry here serves: what holds a
// chart's line data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
