// Stand-in for MPAndroidChart's LineChart, which no registry here serves. A renderer is not
// rebuilt: this plain view draws each data set as a line, fills it down to its fill formatter's
// line, and labels the ends of the left and x axes through their value formatters.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private int entryCount;
    private float maxX, maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Works out the range of the entries and hands it on to the axes; 0 to 0 with no entries. */
    public void notifyDataSetChanged() {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        entryCount = 0;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            for (int j = 0; j < data.getDataSetByIndex(i).getEntryCount(); j++, entryCount++) {
                Entry e = data.getDataSetByIndex(i).getEntryForIndex(j);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (entryCount == 0) {
            minX = minY = maxX = maxY = 0f;
        }
        xAxis.calculate(minX);
        axisLeft.calculate(minY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no entries this view draws nothing, whereas the library's chart draws its no-data
        // text when it has no data at all.
        if (entryCount == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float minX = xAxis.getAxisMinimum(), maxX = Math.max(this.maxX, minX);
        // Each range runs exactly from the axis minimum to the data's maximum; the library's y
        // axis adds top and bottom spacing by default.
        float minY = axisLeft.getAxisMinimum(), maxY = Math.max(this.maxY, minY);
        float top = 14 * density, bottom = getHeight() - 16 * density;
        float scaleX = getWidth() / (maxX > minX ? maxX - minX : 1);
        float scaleY = (bottom - top) / (maxY > minY ? maxY - minY : 1);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            Path line = new Path();
            float x = 0, firstX = 0;
            for (int j = 0; j < set.getEntryCount(); j++) {
                x = (set.getEntryForIndex(j).getX() - minX) * scaleX;
                float y = bottom - (set.getEntryForIndex(j).getY() - minY) * scaleY;
                if (j == 0) {
                    firstX = x;
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled() && set.getEntryCount() > 0) {
                float fillTo = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : minY;
                Path fill = new Path(line);
                fill.lineTo(x, bottom - (fillTo - minY) * scaleY);
                fill.lineTo(firstX, bottom - (fillTo - minY) * scaleY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
        }
        // Only the two end labels of each axis are drawn here, with no grid lines, legend or
        // in-between labels as the library draws.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(maxY, axisLeft), 0, top - 2 * density, paint);
        canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(minY, axisLeft), 0, bottom - 2 * density, paint);
        canvas.drawText(xAxis.getValueFormatter().getAxisLabel(minX, xAxis), 0, getHeight() - 2 * density, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(xAxis.getValueFormatter().getAxisLabel(maxX, xAxis), getWidth(), getHeight() - 2 * density, paint);
    }
}
