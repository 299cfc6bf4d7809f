// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.components.Legend (not served).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
