// Stand-in for MPAndroidChart's chart description (not served): a text the chart draws in its corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty by default; MPAndroidChart defaults to "Description Label".
     */
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
