/*
 * Combines two Config objects for one key, returning the primary value unless it is null and then
 * the fallback's, and reporting set when either is set.
 */
package com.syvavia.config;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

class FallbackConfig<T> implements Config<T> {

  private final Config<T> primary;
  private final Config<T> fallback;

  FallbackConfig(String key, Config<T> primary, Config<T> fallback) {
    // A null config is replaced by an EmptyConfig for the same key, and both keys must equal key
    // or the constructor throws IllegalArgumentException.
    this.primary = primary == null ? new EmptyConfig<>(key) : primary;
    this.fallback = fallback == null ? new EmptyConfig<>(key) : fallback;

    checkKeyEquality(key, this.primary.key());
    checkKeyEquality(key, this.fallback.key());
  }

  private static void checkKeyEquality(String expected, String actual) {
    Preconditions.checkArgument(
        Objects.equal(expected, actual),
        "Key mismatch. Expected: %s, actual: %s",
        expected,
        actual
    );
  }

  @Override
  public String key() {
    return primary.key();
  }

  @Override
  public boolean isSet() {
    return primary.isSet() || fallback.isSet();
  }

  @Override
  public T get() {
    T primaryValue = primary.get();
    return primaryValue == null ? fallback.get() : primaryValue;
  }
}
