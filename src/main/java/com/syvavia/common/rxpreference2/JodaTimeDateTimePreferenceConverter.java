/*
 * Converts a stored preference string to a DateTime and back, using the text that toString writes.
 */
package com.syvavia.common.rxpreference2;

import com.f2prateek.rx.preferences2.Preference;

import org.joda.time.DateTime;

/**
 * Stores a DateTime as ISO-8601 text.
 */
public class JodaTimeDateTimePreferenceConverter implements Preference.Converter<DateTime> {

    @Override
    public DateTime deserialize(String serialized) {
        // Text that DateTime.parse cannot read throws IllegalArgumentException instead of giving a
        // default.
        return DateTime.parse(serialized);
    }

    @Override
    public String serialize(DateTime value) {
        return value.toString();
    }
}
