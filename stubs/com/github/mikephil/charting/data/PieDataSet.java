// Stand-in for MPAndroidChart's pie data set (not served): the slices, their colours and value style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;
    public float sliceSpace;
    public int valueTextColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /**
     * This chart uses the value as degrees of arc; MPAndroidChart takes a gap in dp.
     */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
