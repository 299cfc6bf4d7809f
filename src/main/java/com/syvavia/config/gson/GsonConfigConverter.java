/*
 * Lets a preference hold any type Gson can map by converting through the shared Gson instance. The
 * class token tells Gson which type to build when reading the value back.
 */
package com.syvavia.config.gson;

import com.f2prateek.rx.preferences2.Preference;
import com.syvavia.common.json.EkoGsonProvider;

/**
 * Stores a value as its JSON text.
 */
public class GsonConfigConverter<T> implements Preference.Converter<T> {

  private final Class<T> clazz;

  public GsonConfigConverter(Class<T> clazz) {
    this.clazz = clazz;
  }

  @Override
  public T deserialize(String serialized) {
    // Text that is not valid JSON for clazz makes Gson throw JsonSyntaxException.
    return EkoGsonProvider.get().fromJson(serialized, clazz);
  }

  @Override
  public String serialize(T value) {
    return EkoGsonProvider.get().toJson(value);
  }
}
