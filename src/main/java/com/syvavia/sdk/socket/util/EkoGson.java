/*
 * A single Gson shared by the whole SDK. It adds a Joda DateTime adapter that writes the ISO-8601
 * form from DateTime.toString and reads it back with DateTime.parse. SocketRequest and
 * SocketResponse use it, so equality and decoding depend on this one configuration.
 */
package com.syvavia.sdk.socket.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;

import java.io.IOException;

/**
 * The SDK's Gson: dates are ISO-8601 strings.
 */
public final class EkoGson {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
                @Override
                public void write(JsonWriter out, DateTime value) throws IOException {
                    // A null date is written as JSON null rather than skipped.
                    out.value(value == null ? null : value.toString());
                }

                @Override
                public DateTime read(JsonReader in) throws IOException {
                    // The null token must be consumed, or the reader stays stuck on it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // A string that is not ISO-8601 makes parse throw, and the whole fromJson call
                    // fails.
                    return DateTime.parse(in.nextString());
                }
            })
            .create();

    private EkoGson() {
    }

    public static Gson get() {
        return GSON;
    }
}
