/*
 * Chart label formatter for transfer speeds. X-axis labels are plain grouped integers. Other axes
 * scale a bytes-per-second value to byte/s, kb/s or mb/s in steps of 1000. getFormattedValue
 * appends the stored unit instead.
 */
package app.ui;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class SpeedValueFormatter extends ValueFormatter {
    public final DecimalFormat decimalFormat;
    public String unit;

    public SpeedValueFormatter(String unit) {
        decimalFormat = new DecimalFormat("###,###,###,##0");
        this.unit = unit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            return decimalFormat.format(value);
        } else {
            // The pattern has no fraction digits, so scaled values round to whole numbers: 2600
            // becomes 2.6 and prints "3 kb/s".
            if (value < 1000) {
                return decimalFormat.format(value)+ " byte/s";
            }
            else  if (value < 1000000) {
                value = value/1000;
                return decimalFormat.format(value) + " kb/s";
            }else {
                value = value/1000000;
                return decimalFormat.format(value) + " mb/s";
            }
        }
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value)+unit;
    }
}
