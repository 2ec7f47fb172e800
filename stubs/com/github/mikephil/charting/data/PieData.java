// Stand-in for MPAndroidChart's pie data (not served): one data set and the style of its value texts.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

public class PieData {
    public final PieDataSet dataSet;
    public Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
