// Stand-in for MPAndroidChart's legend (not served): the pie chart draws each slice's label with it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
