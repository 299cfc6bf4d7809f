// Stand-in for WeekView 5's com.alamkanak.weekview.WeekView (not served): shows one day, draws the
// adapter's events of that day as plain coloured boxes with their titles (all-day events in a strip
// at the top), reports a change of the shown day to the adapter and a tap on an event.
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekView extends View {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Paint fillPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<WeekViewEntity.Event<?>> events = new ArrayList<>();
    private final List<RectF> eventRects = new ArrayList<>();
    private SimpleAdapter<?> adapter;
    private Calendar firstVisibleDate = startOfDay(Calendar.getInstance());
    private int eventPaddingHorizontal;
    private int eventPaddingVertical;
    private int overlappingEventGap;
    private int eventTextSize = 24;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public <T> void setAdapter(SimpleAdapter<T> adapter) {
        adapter.weekView = this;
        this.adapter = adapter;
    }

    public Calendar getFirstVisibleDate() {
        return (Calendar) firstVisibleDate.clone();
    }

    public int getEventPaddingHorizontal() {
        return eventPaddingHorizontal;
    }

    public void setEventPaddingHorizontal(int padding) {
        eventPaddingHorizontal = padding;
        invalidate();
    }

    public int getEventPaddingVertical() {
        return eventPaddingVertical;
    }

    public void setEventPaddingVertical(int padding) {
        eventPaddingVertical = padding;
        invalidate();
    }

    public int getOverlappingEventGap() {
        return overlappingEventGap;
    }

    public void setOverlappingEventGap(int gap) {
        overlappingEventGap = gap;
        invalidate();
    }

    public int getEventTextSize() {
        return eventTextSize;
    }

    public void setEventTextSize(int size) {
        eventTextSize = size;
        invalidate();
    }

    /**
     * Only the date of dateTime is used in this stub, and the time of day is ignored, unlike
     * WeekView, which also scrolls to the given time.
     */
    public void scrollToDateTime(Calendar dateTime) {
        Calendar day = startOfDay(dateTime);
        if (day.getTimeInMillis() != firstVisibleDate.getTimeInMillis()) {
            firstVisibleDate = day;
            if (adapter != null) {
                adapter.onRangeChanged(getFirstVisibleDate(), getFirstVisibleDate());
            }
            invalidate();
        }
    }

    void setEvents(List<WeekViewEntity.Event<?>> newEvents) {
        events.clear();
        events.addAll(newEvents);
        invalidate();
    }

    /**
     * This stub draws no hour column, grid lines or date header, unlike WeekView, which draws them
     * around its events.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        eventRects.clear();
        long dayStart = firstVisibleDate.getTimeInMillis();
        long dayEnd = dayStart + DAY_MILLIS;
        float allDayHeight = eventTextSize + 2f * eventPaddingVertical;
        float hoursTop = allDayHeight;
        float hoursHeight = Math.max(0, getHeight() - hoursTop);
        float allDayLeft = 0;
        textPaint.setTextSize(eventTextSize);
        for (WeekViewEntity.Event<?> event : events) {
            long start = event.startTime.getTimeInMillis();
            long end = event.endTime.getTimeInMillis();
            RectF rect = null;
            if (start < dayEnd && end > dayStart) {
                if (event.allDay) {
                    float width = textPaint.measureText(event.title.toString()) + 2f * eventPaddingHorizontal;
                    rect = new RectF(allDayLeft, 0, allDayLeft + width, allDayHeight);
                    allDayLeft += width + overlappingEventGap;
                } else {
                    float top = hoursTop + hoursHeight * (Math.max(start, dayStart) - dayStart) / DAY_MILLIS;
                    float bottom = hoursTop + hoursHeight * (Math.min(end, dayEnd) - dayStart) / DAY_MILLIS;
                    // Each timed event spans the full width here, so events that overlap in time
                    // are painted over each other, unlike WeekView, which places them side by side
                    // with overlappingEventGap between them.
                    rect = new RectF(0, top, getWidth(), Math.max(bottom, top + allDayHeight));
                }
                fillPaint.setColor(event.style != null ? event.style.backgroundColor : Color.GRAY);
                canvas.drawRect(rect, fillPaint);
                canvas.drawText(event.title.toString(), rect.left + eventPaddingHorizontal,
                        rect.top + eventPaddingVertical + eventTextSize, textPaint);
            }
            eventRects.add(rect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && adapter != null) {
            for (int i = eventRects.size() - 1; i >= 0; i--) {
                RectF rect = eventRects.get(i);
                if (rect != null && rect.contains(motionEvent.getX(), motionEvent.getY())) {
                    adapter.click(events.get(i));
                    performClick();
                    return true;
                }
            }
        }
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(motionEvent);
    }

    public abstract static class SimpleAdapter<T> {

        WeekView weekView;

        public Context getContext() {
            return weekView.getContext();
        }

        public void onRangeChanged(Calendar firstVisibleDate, Calendar lastVisibleDate) {
        }

        public abstract WeekViewEntity onCreateEntity(T item);

        public void onEventClick(T data) {
        }

        @SuppressWarnings("unchecked")
        void click(WeekViewEntity.Event<?> event) {
            onEventClick((T) event.data);
        }

        public void submitList(List<T> items) {
            List<WeekViewEntity.Event<?>> entities = new ArrayList<>();
            for (T item : items) {
                if (item == null) {
                    continue;
                }
                WeekViewEntity entity = onCreateEntity(item);
                if (entity instanceof WeekViewEntity.Event) {
                    entities.add((WeekViewEntity.Event<?>) entity);
                }
            }
            weekView.setEvents(entities);
        }
    }
}
