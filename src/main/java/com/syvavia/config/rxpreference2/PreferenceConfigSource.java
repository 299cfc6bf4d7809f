/*
 * Serves configuration values from Android shared preferences through RxSharedPreferences, each
 * value under its own key and converted by a Gson-based converter. Callers build it with from and
 * then call get for a key. The returned Config asks the preference on each get and isSet call
 * instead of holding a value.
 */
package com.syvavia.config.rxpreference2;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.syvavia.config.Config;
import com.syvavia.config.ConfigSource;
import com.syvavia.config.gson.GsonConfigConverter;

/**
 * Configuration values kept in a preference file, one key each.
 */
public class PreferenceConfigSource implements ConfigSource {

  private final RxSharedPreferences preferences;

  /**
   * Private, so instances come only from the static from method.
   */
  private PreferenceConfigSource(SharedPreferences preferences) {
    this.preferences = RxSharedPreferences.create(preferences);
  }

  public static ConfigSource from(SharedPreferences preferences) {
    return new PreferenceConfigSource(preferences);
  }

  @Override
  public <T> Config<T> get(String key, T defaultValue, GsonConfigConverter<T> converter) {
    // While the key is unset, get returns defaultValue, and isSet is the only way to tell a stored
    // value from the default.
    Preference<T> preference = preferences.getObject(key, defaultValue, converter);
    return new Config<T>() {
      @Override
      public String key() {
        return key;
      }

      @Override
      public boolean isSet() {
        return preference.isSet();
      }

      @Override
      public T get() {
        return preference.get();
      }
    };
  }
}
