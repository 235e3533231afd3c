/*
 * Formats axis values: whole values print as integers, with 0 to 9 padded, for example 5 becomes
 * "05"; other values are truncated to two decimals, so 3.456 becomes "3.45".
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class Value2IntStringFormatter implements IAxisValueFormatter {


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        float temp = value * 100;
        if (temp % 100 == 0) {
            // whole numbers are padded to two digits
            int v = (int) value;
            if (v >= 0 && v < 10) {
                return "0" + v;
            }
            return v + "";
        }
        return ((int) temp / 100.0F) + "";
    }
}
