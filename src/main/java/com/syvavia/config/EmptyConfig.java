/*
 * A Config for a key that has no value. isSet is false and get returns null for any type T.
 */
package com.syvavia.config;

/**
 * A key with no value.
 */
class EmptyConfig<T> implements Config<T> {

  private final String key;

  EmptyConfig(String key) {
    this.key = key;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public boolean isSet() {
    return false;
  }

  @Override
  public T get() {
    return null;
  }
}
