package com.syvavia.config;

/**
 * One configuration value under its key.
 */
public interface Config<T> {

  String key();

  boolean isSet();

  T get();
}
