package com.syvavia.Models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmObject;

import java.io.IOException;

/**
 * A string held in a RealmList. Two instances are equal when their values are equal, so a list's
 * contains() finds an id whatever object holds it. In JSON it is a plain string.
 */
@JsonAdapter(RealmString.GsonAdapter.class)
public class RealmString extends RealmObject {
    private String value;

    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmString && java.util.Objects.equals(value, ((RealmString) o).getValue());
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    static class GsonAdapter extends TypeAdapter<RealmString> {
        @Override
        public void write(JsonWriter out, RealmString realmString) throws IOException {
            if (realmString == null) {
                out.nullValue();
            } else {
                out.value(realmString.getValue());
            }
        }

        @Override
        public RealmString read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return new RealmString(in.nextString());
        }
    }
}
