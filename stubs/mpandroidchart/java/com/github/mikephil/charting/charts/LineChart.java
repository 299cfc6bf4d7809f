// Stand-in for MPAndroidChart 2.x's com.github.mikephil.charting.charts.LineChart (not served): keeps
// its data, axes and legend and draws plainly the left axis labels, the x labels, each data set's
// line segments, circles and formatted values, and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Only a plain subset is drawn. The legend and right axis are stored but never drawn, and lines
 * are straight segments with no fill, y-axis grid, highlight or animation. The y range comes from
 * the left axis's min and max values, not from the data, and notifyDataSetChanged only redraws,
 * where the library recomputes its ranges. Touch does no dragging, zooming or highlighting; while
 * touch is enabled, events go to View's default handling.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "Description";
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    private void text(ComponentBase component) {
        paint.setTypeface(component.getTypeface());
        paint.setColor(component.getTextColor());
        paint.setTextSize(component.getTextSize());
        paint.setStyle(Paint.Style.FILL);
    }

    private String yLabel(float value) {
        return axisLeft.getValueFormatter() != null
                ? axisLeft.getValueFormatter().getFormattedValue(value, axisLeft)
                : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float min = axisLeft.getAxisMinValue();
        float max = axisLeft.getAxisMaxValue();
        float step = axisLeft.isGranularityEnabled() && axisLeft.getGranularity() > 0
                ? axisLeft.getGranularity() : (max - min) / 4;
        float left = 0;
        if (axisLeft.isEnabled()) {
            text(axisLeft);
            for (float v = min; v <= max && step > 0; v += step) {
                left = Math.max(left, paint.measureText(yLabel(v)) + 8);
            }
        }
        float top = xAxis.getTextSize() * 2;
        float bottom = getHeight() - (xAxis.isEnabled() ? xAxis.getTextSize() * 2 : 0);
        float right = getWidth() - 8;
        viewPortHandler.getContentRect().set(left, top, right, bottom);
        float range = max > min ? max - min : 1;
        if (axisLeft.isEnabled()) {
            for (float v = min; v <= max && step > 0; v += step) {
                canvas.drawText(yLabel(v), 0, y(v, min, range, top, bottom), paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        List<String> xVals = data == null ? null : data.getXVals();
        int slots = xVals == null ? 1 : Math.max(1, xVals.size() - 1);
        float slotWidth = (right - left) / slots;
        if (xVals != null && xAxis.isEnabled()) {
            text(xAxis);
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), left + i * slotWidth, getHeight() - xAxis.getTextSize() / 2, paint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(left + i * slotWidth, top, left + i * slotWidth, bottom, paint);
                }
            }
        }
        if (data != null) {
            for (int s = 0; s < data.getDataSets().size(); s++) {
                drawDataSet(canvas, data.getDataSets().get(s), s, left, slotWidth, min, range, top, bottom);
            }
        }
        if (description != null && !description.isEmpty()) {
            text(xAxis);
            canvas.drawText(description, right - paint.measureText(description), bottom - 4, paint);
        }
    }

    private static float y(float value, float min, float range, float top, float bottom) {
        return bottom - (value - min) / range * (bottom - top);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index, float left, float slotWidth,
                             float min, float range, float top, float bottom) {
        List<Entry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float x = left + entry.getXIndex() * slotWidth;
            float y = y(entry.getVal(), min, range, top, bottom);
            if (i + 1 < entries.size()) {
                Entry next = entries.get(i + 1);
                paint.setColor(set.getColor(i));
                paint.setStrokeWidth(set.getLineWidth());
                canvas.drawLine(x, y, left + next.getXIndex() * slotWidth, y(next.getVal(), min, range, top, bottom), paint);
            }
            paint.setColor(set.getCircleColor(i));
            paint.setStyle(set.isDrawCircleHoleEnabled() ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawCircle(x, y, set.getCircleRadius(), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getValueTextColor(i));
            paint.setTextSize(set.getValueTextSize());
            String value = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(entry.getVal(), entry, index, viewPortHandler)
                    : String.valueOf(entry.getVal());
            canvas.drawText(value, x, y - set.getCircleRadius() - 4, paint);
        }
    }
}
