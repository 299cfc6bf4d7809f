/*
 * Hands out one Gson instance, created once when the class loads and shared by every caller.
 */
package com.syvavia.common.json;

import com.google.gson.Gson;

public final class EkoGsonProvider {

  private static final Gson GSON = new Gson();

  private EkoGsonProvider() {
  }

  public static Gson get() {
    return GSON;
  }
}
