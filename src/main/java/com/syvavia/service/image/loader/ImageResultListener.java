/*
 * Receives the outcome of ImageResult.into with a listener: the loaded resource or a failure.
 */
package com.syvavia.service.image.loader;

import androidx.annotation.NonNull;

public interface ImageResultListener<T> {

  void onImageReady(@NonNull T resource);

  void onImageFailed();
}
