// Stand-in for MPAndroidChart 3.1's components.YAxis (library not served here): the value axis; its settings are
// those of AxisBase.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
