/*
 * Stores Joda DateTime values as their ISO string and parses them back, keeping null as null in
 * both directions.
 */
package com.syvavia.voip.internal.db.converter;

import androidx.room.TypeConverter;

import org.joda.time.DateTime;

public class DateTimeConverter {

    @TypeConverter
    public static String fromDateTime(DateTime dateTime) {
        return dateTime == null ? null : dateTime.toString();
    }

    @TypeConverter
    public static DateTime toDateTime(String value) {
        return value == null ? null : DateTime.parse(value);
    }
}
