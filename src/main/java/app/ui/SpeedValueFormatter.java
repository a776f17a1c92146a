package app.ui;

import java.text.DecimalFormat;

public class SpeedValueFormatter extends c.e.a.a.e.e_2 {
    public final DecimalFormat decimalFormat;
    public String unit;

    public SpeedValueFormatter(String unit) {
        // Rounds to a whole number with grouping, e.g. 1234567 -> "1,234,567"; separators follow
        // the default locale.
        decimalFormat = new DecimalFormat("###,###,###,##0");
        this.unit = unit;
    }

    @Override
    public String a(float value, c.e.a.a.c.a_2 axis) {
        if (axis instanceof c.e.a.a.c.h_2) {
            return decimalFormat.format(value);
        } else {
            // DecimalFormat rounds half-even: 2500 -> 2.5 -> "2 kb/s", and 1500000 -> 1.5 -> "2
            // mb/s".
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
    public String b(float value) {
        return decimalFormat.format(value)+unit;
    }
}
