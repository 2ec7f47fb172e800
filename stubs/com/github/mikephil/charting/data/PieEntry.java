// Stand-in for MPAndroidChart's pie entry (not served): one slice's value, with a label or an icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry {
    public final float value;
    public String label;
    public Drawable icon;

    public PieEntry(float value) {
        this.value = value;
    }

    public PieEntry(float value, Drawable icon) {
        this(value);
        this.icon = icon;
    }

    public PieEntry(float value, String label) {
        this(value);
        this.label = label;
    }
}
