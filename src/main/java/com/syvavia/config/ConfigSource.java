package com.syvavia.config;

import com.syvavia.config.gson.GsonConfigConverter;

/**
 * Where configuration values are read from.
 */
public interface ConfigSource {

  <T> Config<T> get(String key, T defaultValue, GsonConfigConverter<T> converter);
}
