/*
 * Copies one SharedPreferences into another, replacing all of the target's entries in a single
 * editor that is applied asynchronously.
 */
package com.syvavia.common.content;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class SharedPreferencesUtil {

  private SharedPreferencesUtil() {
  }

  /** Makes `to` hold exactly the entries of `from`. */
  @SuppressWarnings("unchecked")
  public static void copy(SharedPreferences from, SharedPreferences to) {
    // On apply, the editor's clear() runs before its puts, so keys absent from the source are
    // removed while copied keys keep their new values.
    SharedPreferences.Editor editor = to.edit().clear();
    for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
      Object value = entry.getValue();
      String key = entry.getKey();
      // A value of any type other than the six checked here is not copied.
      if (value instanceof String) editor.putString(key, (String) value);
      else if (value instanceof Integer) editor.putInt(key, (Integer) value);
      else if (value instanceof Long) editor.putLong(key, (Long) value);
      else if (value instanceof Float) editor.putFloat(key, (Float) value);
      else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
      else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
    }
    editor.apply();
  }
}
