/*
 * Maps the app's disk cache choices to Glide strategies; NONE turns off disk caching.
 */
package com.syvavia.service.image.loader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum ImageDiskCache {
  NONE(DiskCacheStrategy.NONE);

  /**
   * Package-private so ImageResult.diskCache can read it.
   */
  final DiskCacheStrategy strategy;

  ImageDiskCache(DiskCacheStrategy strategy) {
    this.strategy = strategy;
  }
}
