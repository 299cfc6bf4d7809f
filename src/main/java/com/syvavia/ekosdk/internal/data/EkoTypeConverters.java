/*
 * Room type converters for values SQLite cannot store directly. Joda times become epoch
 * milliseconds, Gson trees, reaction maps and string lists become JSON text, and read statuses
 * become their API key. Every converter except toReadStatus returns null for null input without
 * calling anything.
 */
package com.syvavia.ekosdk.internal.data;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvavia.ekosdk.internal.data.model.EkoReactionMap;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvavia.ekosdk.EkoChannelReadStatus;

import org.joda.time.DateTime;

public class EkoTypeConverters {

    @TypeConverter
    public static Long fromDateTime(DateTime value) {
        // Example: a DateTime one second after the epoch, in UTC, is stored as 1000.
        return value == null ? null : value.getMillis();
    }

    @TypeConverter
    public static DateTime toDateTime(Long value) {
        // Joda's long constructor puts the restored value in the default time zone, so only the
        // instant survives, not the zone it was saved with.
        return value == null ? null : new DateTime(value);
    }

    @TypeConverter
    public static String fromJsonObject(JsonObject value) {
        return value == null ? null : value.toString();
    }

    @TypeConverter
    public static JsonObject toJsonObject(String value) {
        // getAsJsonObject throws if the stored text parses to anything other than a JSON object.
        return value == null ? null : JsonParser.parseString(value).getAsJsonObject();
    }

    @TypeConverter
    public static String fromJsonArray(JsonArray value) {
        return value == null ? null : value.toString();
    }

    @TypeConverter
    public static JsonArray toJsonArray(String value) {
        return value == null ? null : JsonParser.parseString(value).getAsJsonArray();
    }

    @TypeConverter
    public static String fromReadStatus(EkoChannelReadStatus value) {
        return value == null ? null : value.getApiKey();
    }

    @TypeConverter
    public static EkoChannelReadStatus toReadStatus(String value) {
        return EkoChannelReadStatus.fromApiKey(value);
    }

    @TypeConverter
    public static String fromReactionMap(EkoReactionMap value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public static EkoReactionMap toReactionMap(String value) {
        return value == null ? null : new Gson().fromJson(value, EkoReactionMap.class);
    }

    @TypeConverter
    public static String fromStringList(List<String> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public static List<String> toStringList(String value) {
        // A TypeToken keeps the List<String> type that erasure would drop, since a class literal
        // cannot express it; the text ["a","b"] comes back as a two-element list.
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<String>>() {}.getType());
    }
}
