/*
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart 3.x), which no
 * registry serves. A view that draws the BarData it is given as grouped bars: the bars of the
 * same index in each series side by side, labelled below with their x value, each topped with
 * its value, over a y axis from 0, with a legend of the series' colours and labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {

    private BarData data;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        axisPaint.setColor(Color.rgb(160, 160, 160));
        axisPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.rgb(80, 80, 80));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getFontSpacing();
        if (data == null || groupCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        int sets = data.getDataSetCount();
        int groups = groupCount();
        float maxY = 0;
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        int step = Math.max(1, (int) Math.ceil(maxY / 5f));
        float top = Math.max(step, (float) Math.ceil(maxY / step) * step);

        float left = getPaddingLeft() + textPaint.measureText(format(top)) + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float plotTop = getPaddingTop() + textHeight + dp(4);
        float legendTop = getHeight() - getPaddingBottom() - textHeight - dp(4);
        float bottom = legendTop - textHeight - dp(8);
        if (right <= left || bottom <= plotTop) {
            return;
        }

        // y axis: grid lines and labels from 0 up to the top step.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v = 0; v <= top; v += step) {
            float y = bottom - (bottom - plotTop) * v / top;
            canvas.drawLine(left, y, right, y, axisPaint);
            canvas.drawText(format(v), left - dp(4), y + textHeight / 3f, textPaint);
        }
        // Only a left y axis is drawn here, where the library shows a right y axis as well by
        // default.
        canvas.drawLine(left, plotTop, left, bottom, axisPaint);

        // Bars, group by group.
        float groupWidth = (right - left) / groups;
        float barWidth = groupWidth * 0.8f / sets;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Bars are placed by index, with the entries at the same index in every series side by
        // side; the library places each bar at its entry's x and draws the series over each other
        // unless groupBars is called. Here x only labels the group.
        for (int i = 0; i < groups; i++) {
            float groupLeft = left + i * groupWidth + groupWidth * 0.1f;
            Float label = null;
            for (int s = 0; s < sets; s++) {
                IBarDataSet set = data.getDataSetByIndex(s);
                if (i >= set.getEntryCount()) {
                    continue;
                }
                BarEntry entry = set.getEntryForIndex(i);
                if (label == null) {
                    label = entry.getX();
                }
                float barTop = bottom - (bottom - plotTop) * Math.max(0, entry.getY()) / top;
                float barLeft = groupLeft + s * barWidth;
                barPaint.setColor(set.getColor());
                canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, barPaint);
                canvas.drawText(format(entry.getY()), barLeft + barWidth / 2f, barTop - dp(2), textPaint);
            }
            if (label != null) {
                // Group labels go below the plot here, while the library's x axis sits at the top
                // by default.
                canvas.drawText(format(label), left + (i + 0.5f) * groupWidth, bottom + textHeight, textPaint);
            }
        }

        // Legend: a colour square and the label of each series.
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float square = textHeight * 0.7f;
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            barPaint.setColor(set.getColor());
            canvas.drawRect(x, legendTop + (textHeight - square) / 2f, x + square,
                    legendTop + (textHeight + square) / 2f, barPaint);
            x += square + dp(4);
            String name = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(name, x, legendTop + textHeight * 0.75f, textPaint);
            x += textPaint.measureText(name) + dp(12);
        }
    }

    private int groupCount() {
        int groups = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            groups = Math.max(groups, data.getDataSetByIndex(s).getEntryCount());
        }
        return groups;
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
