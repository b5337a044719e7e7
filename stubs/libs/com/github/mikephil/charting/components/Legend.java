// Stand-in for MPAndroidChart 3.1's components.Legend (library not served here): the app only switches it off,
// and the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
