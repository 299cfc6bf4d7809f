package com.syvavia.config.gson;

import androidx.annotation.NonNull;

import com.f2prateek.rx.preferences2.Preference;
import com.syvavia.common.json.EkoGsonProvider;

/** Stores a setting as its JSON text. */
public class GsonConfigConverter<T> implements Preference.Converter<T> {

  private final Class<T> type;

  public GsonConfigConverter(Class<T> type) {
    this.type = type;
  }

  @NonNull
  @Override
  public T deserialize(@NonNull String serialized) {
    return EkoGsonProvider.get().fromJson(serialized, type);
  }

  @NonNull
  @Override
  public String serialize(@NonNull T value) {
    return EkoGsonProvider.get().toJson(value);
  }
}
