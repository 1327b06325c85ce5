// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A simple line chart: x labels along the bottom, value labels on the left (and right, unless
 * that axis is disabled), one polyline per data set and a legend inside the chart at the left.
 */
public class LineChart extends View {
    private static final int Y_LABEL_COUNT = 5;

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Path path = new Path();
    private final DecimalFormat valueFormat = new DecimalFormat("#.##");
    private final float density;
    private LineData data;
    /**
     * The library starts with the description text "Description" and draws it until it is
     * replaced; here the default is empty, so nothing is drawn until setDescription gives
     * non-empty text.
     */
    private String description = "";
    private boolean drawGridBackground = true;
    private boolean pinchZoom;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setTextSize(10f * density);
        textPaint.setColor(Color.DKGRAY);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
    }

    public void setDescription(String description) { this.description = description; invalidate(); }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public LineData getData() { return data; }
    /** The stand-in does not animate; it just redraws. */
    public void animateX(int durationMillis) { invalidate(); }
    /** Stored only; the stand-in has no touch zooming. */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public Legend getLegend() { return legend; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (data == null || data.getDataSets().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        List<String> xVals = data.getXVals();
        List<ILineDataSet> sets = data.getDataSets();

        // Value range: the left axis minimum if set, otherwise the data minimum.
        float dataMin = Float.MAX_VALUE, dataMax = -Float.MAX_VALUE;
        int maxIndex = Math.max(xVals.size() - 1, 0);
        for (ILineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getVal());
                dataMax = Math.max(dataMax, e.getVal());
                maxIndex = Math.max(maxIndex, e.getXIndex());
            }
        }
        if (dataMin > dataMax) { dataMin = 0f; dataMax = 1f; }
        // The library pads an automatic value range by a share at top and bottom; here the range
        // runs from the data minimum, or the custom left-axis minimum, up to the data maximum
        // rounded up to a whole number of label steps.
        float min = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinValue() : dataMin;
        float step = niceStep((Math.max(dataMax, min) - min) / (Y_LABEL_COUNT - 1));
        int stepCount = Math.max(1, (int) Math.ceil((Math.max(dataMax, min) - min) / step));
        float max = min + step * stepCount;

        // Content area, leaving room for the axis labels.
        float pad = 8f * density;
        float textHeight = textPaint.getFontSpacing();
        float yLabelWidth = Math.max(textPaint.measureText(valueFormat.format(min)),
                textPaint.measureText(valueFormat.format(max))) + pad / 2f;
        float left = getPaddingLeft() + pad + (axisLeft.isEnabled() ? yLabelWidth : 0f);
        float right = getWidth() - getPaddingRight() - pad - (axisRight.isEnabled() ? yLabelWidth : 0f);
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad - (xAxis.isEnabled() ? textHeight : 0f);
        if (right <= left || bottom <= top) return;

        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, gridPaint);
            gridPaint.setColor(Color.LTGRAY);
        }

        // Y axes: horizontal grid lines with value labels.
        for (int i = 0; i <= stepCount; i++) {
            float value = min + i * step;
            float y = bottom - (value - min) / (max - min) * (bottom - top);
            canvas.drawLine(left, y, right, y, gridPaint);
            String label = valueFormat.format(value);
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, left - pad / 2f, y + textHeight / 3f, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, right + pad / 2f, y + textHeight / 3f, textPaint);
            }
        }
        canvas.drawLine(left, top, left, bottom, gridPaint);

        // X axis (BOTTOM): one label per x value.
        float xStep = maxIndex > 0 ? (right - left) / maxIndex : 0f;
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Like the library, skip labels so that the drawn ones do not overlap.
            float labelWidth = 0f;
            for (String label : xVals) labelWidth = Math.max(labelWidth, textPaint.measureText(label));
            int every = xStep > 0f ? Math.max(1, (int) Math.ceil((labelWidth + pad / 2f) / xStep)) : 1;
            for (int i = 0; i < xVals.size(); i += every) {
                canvas.drawText(xVals.get(i), left + i * xStep, bottom + textHeight, textPaint);
            }
        }

        // Data sets as polylines.
        for (ILineDataSet set : sets) {
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            path.reset();
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + e.getXIndex() * xStep;
                float y = bottom - (e.getVal() - min) / (max - min) * (bottom - top);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                if (set.isDrawCirclesEnabled()) {
                    linePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, 3f * density, linePaint);
                    linePaint.setStyle(Paint.Style.STROKE);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueFormat.format(e.getVal()), x, y - pad / 2f, textPaint);
                }
            }
            canvas.drawPath(path, linePaint);
        }

        if (description != null && !description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, bottom - pad / 2f, textPaint);
        }
        if (legend.isEnabled()) drawLegend(canvas, sets, left, top);
    }

    /** LEFT_OF_CHART_INSIDE: rows of a short coloured line plus label, offset from the top-left. */
    private void drawLegend(Canvas canvas, List<ILineDataSet> sets, float left, float top) {
        if (legend.getTypeface() != null) textPaint.setTypeface(legend.getTypeface());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = 12f * density;
        float rowHeight = textPaint.getFontSpacing() * 1.2f;
        float x = left + legend.getXOffset() * density;
        float y = top + legend.getYOffset() * density + rowHeight / 2f;
        linePaint.setStrokeWidth(3f * density);
        for (ILineDataSet set : sets) {
            linePaint.setColor(set.getColor());
            canvas.drawLine(x, y, x + formSize, y, linePaint);
            if (set.getLabel() != null) {
                canvas.drawText(set.getLabel(), x + formSize + 4f * density,
                        y + textPaint.getTextSize() / 3f, textPaint);
            }
            y += rowHeight;
        }
    }

    /** Rounds a raw step up to 1, 2, 2.5 or 5 times a power of ten. */
    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 2.5 ? 2.5 : fraction <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}
