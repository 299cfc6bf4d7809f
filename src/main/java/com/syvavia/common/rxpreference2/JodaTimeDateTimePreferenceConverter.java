package com.syvavia.common.rxpreference2;

import androidx.annotation.NonNull;

import com.f2prateek.rx.preferences2.Preference;

import org.joda.time.DateTime;

/** Stores a time as ISO-8601 text. */
public class JodaTimeDateTimePreferenceConverter implements Preference.Converter<DateTime> {

    @NonNull
    @Override
    public DateTime deserialize(@NonNull String serialized) {
        return DateTime.parse(serialized);
    }

    @NonNull
    @Override
    public String serialize(@NonNull DateTime value) {
        return value.toString();
    }
}
