/*
 * Fill formatter that ignores its arguments and returns the left axis minimum, so each line's
 * filled area reaches the bottom of the axis rather than zero; activity.chart must be set before
 * drawing.
 */
package app.ui;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.qualevel.mdev.UsageActivity;

public class ChartAxisValueProvider implements IFillFormatter {
    public final UsageActivity activity;

    public ChartAxisValueProvider(UsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getFillLinePosition(ILineDataSet value, LineDataProvider axis) {
        return activity.chart.getAxisLeft().getAxisMinimum();
    }
}
