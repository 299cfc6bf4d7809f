// Stand-in for WeekView 5's com.alamkanak.weekview.WeekViewEntity (not served): an event the week
// view shows, with its style.
package com.alamkanak.weekview;

import java.util.Calendar;

public abstract class WeekViewEntity {

    WeekViewEntity() {
    }

    public static class Event<T> extends WeekViewEntity {
        final T data;
        long id;
        CharSequence title;
        boolean allDay;
        Calendar startTime;
        Calendar endTime;
        Style style;

        Event(T data) {
            this.data = data;
        }

        public static class Builder<T> {
            private final Event<T> event;

            public Builder(T data) {
                event = new Event<>(data);
            }

            public Builder<T> setId(long id) {
                event.id = id;
                return this;
            }

            public Builder<T> setTitle(CharSequence title) {
                event.title = title;
                return this;
            }

            public Builder<T> setAllDay(boolean allDay) {
                event.allDay = allDay;
                return this;
            }

            public Builder<T> setStartTime(Calendar startTime) {
                event.startTime = startTime;
                return this;
            }

            public Builder<T> setEndTime(Calendar endTime) {
                event.endTime = endTime;
                return this;
            }

            public Builder<T> setStyle(Style style) {
                event.style = style;
                return this;
            }

            public WeekViewEntity build() {
                if (event.startTime == null || event.endTime == null || event.title == null) {
                    throw new IllegalStateException("An event needs a title, a start and an end time");
                }
                return event;
            }
        }
    }

    public static class Style {
        int backgroundColor;

        /**
         * Only a background color can be set in this stub; the library's style builder also offers
         * further options such as text and border colors.
         */
        public static class Builder {
            private final Style style = new Style();

            public Builder setBackgroundColor(int color) {
                style.backgroundColor = color;
                return this;
            }

            public Style build() {
                return style;
            }
        }
    }
}
