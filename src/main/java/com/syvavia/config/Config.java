package com.syvavia.config;

/** One stored setting. */
public interface Config<T> {

  String key();

  boolean isSet();

  T get();
}
