// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the axis label formatter
// interface that the project's own formatters implement.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
