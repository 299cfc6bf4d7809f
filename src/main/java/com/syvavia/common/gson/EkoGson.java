package com.syvavia.common.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class EkoGson {

  private EkoGson() {
  }

  /** The member as a string; the default when it is missing, null or not a primitive. */
  public static String getAsString(JsonObject object, String member, String defaultValue) {
    JsonElement element = object == null ? null : object.get(member);
    return element != null && element.isJsonPrimitive() ? element.getAsString() : defaultValue;
  }
}
