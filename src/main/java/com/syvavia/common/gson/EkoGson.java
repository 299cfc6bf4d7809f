package com.syvavia.common.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class EkoGson {

    public static String getAsString(JsonObject json, String member, String defaultValue) {
        JsonElement element = json == null ? null : json.get(member);
        return element == null || element.isJsonNull() ? defaultValue : element.getAsString();
    }
}
