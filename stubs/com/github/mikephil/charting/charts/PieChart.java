// Stand-in for MPAndroidChart's PieChart (not served): a small view that draws its data set as
// slices, a hole with centre text, the values or labels, and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    public PieData data;
    public Description description = new Description();
    public final Legend legend = new Legend();
    public boolean touchEnabled = true;
    public boolean drawHole = true;
    public int holeColor = Color.WHITE;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public boolean drawCenterText = true;
    public CharSequence centerText = "";
    public Typeface centerTextTypeface;
    public int centerTextColor = Color.BLACK;
    public float rotationAngle = 270f;
    public boolean rotationEnabled = true;
    public boolean highlightPerTap = true;
    public int animationMillis;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * touchEnabled, rotationEnabled and highlightPerTap are only stored because this view handles
     * no touches; MPAndroidChart uses them for taps and rotation.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Stored but never drawn here; MPAndroidChart draws a translucent ring of this radius around
     * the hole.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /**
     * Stores the duration and redraws at once; MPAndroidChart animates the slices in over that
     * time.
     */
    public void animateY(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.dataSet.entries.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        float total = 0f;
        for (PieEntry entry : data.dataSet.entries) {
            total += Math.abs(entry.value);
        }
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 8f);
        for (int i = 0; i < data.dataSet.entries.size(); i++) {
            PieEntry entry = data.dataSet.entries.get(i);
            float sweep = total == 0f ? 0f : 360f * Math.abs(entry.value) / total;
            paint.setColor(data.dataSet.colors.isEmpty() ? Color.GRAY
                    : data.dataSet.colors.get(i % data.dataSet.colors.size()));
            canvas.drawArc(oval, angle + data.dataSet.sliceSpace / 2f, Math.max(0f, sweep - data.dataSet.sliceSpace), true, paint);
            if (data.dataSet.drawValues) {
                double middle = Math.toRadians(angle + sweep / 2f);
                paint.setColor(data.dataSet.valueTextColor);
                paint.setTypeface(data.valueTypeface);
                // Here a slice's label replaces its value whenever the legend is enabled;
                // MPAndroidChart draws the legend separately and controls entry labels on their
                // own.
                String text = legend.enabled && entry.label != null ? entry.label : String.valueOf(entry.value);
                canvas.drawText(text, oval.centerX() + (float) Math.cos(middle) * radius * 0.75f,
                        oval.centerY() + (float) Math.sin(middle) * radius * 0.75f, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTypeface(centerTextTypeface);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
        }
        if (description.enabled) {
            paint.setColor(description.textColor);
            paint.setTypeface(description.typeface);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth(), getHeight() - paint.descent(), paint);
        }
    }
}
