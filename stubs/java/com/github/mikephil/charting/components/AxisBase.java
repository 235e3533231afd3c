// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the axis type that
// IAxisValueFormatter passes to its formatter.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
