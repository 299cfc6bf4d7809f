/*
 * Fluent wrapper over a Glide RequestBuilder of any resource type T. Each option method replaces
 * the held builder with the one Glide returns and returns this same object, so calls chain. into
 * or preload then start the load with every option set so far.
 */
package com.syvavia.service.image.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** An image request being set up; {@code into} starts it. */
public class ImageResult<T> {

  /**
   * Reassigned by each option, so the one ImageResult carries all options set on it.
   */
  private RequestBuilder<T> request;

  public ImageResult(RequestBuilder<T> request) {
    this.request = request;
  }

  /**
   * sizeMultiplier is a fraction of the full size; for example, 0.1 first shows a copy one tenth
   * the size.
   */
  public ImageResult<T> thumbnail(float sizeMultiplier) {
    request = request.thumbnail(sizeMultiplier);
    return this;
  }

  public ImageResult<T> thumbnail(ImageResult<T> thumbnail) {
    // Reads the other wrapper's builder as it stands at this call.
    request = request.thumbnail(thumbnail.request);
    return this;
  }

  public ImageResult<T> diskCache(ImageDiskCache diskCache) {
    // The Glide strategy comes from the package-private field of ImageDiskCache.
    request = request.diskCacheStrategy(diskCache.strategy);
    return this;
  }

  public ImageResult<T> fitCenter() {
    request = request.fitCenter();
    return this;
  }

  public ImageResult<T> centerCrop() {
    request = request.centerCrop();
    return this;
  }

  public ImageResult<T> placeholder(int resourceId) {
    request = request.placeholder(resourceId);
    return this;
  }

  public ImageResult<T> placeholder(Drawable drawable) {
    request = request.placeholder(drawable);
    return this;
  }

  public ImageResult<T> error(int resourceId) {
    request = request.error(resourceId);
    return this;
  }

  public ImageResult<T> error(Drawable drawable) {
    request = request.error(drawable);
    return this;
  }

  public void into(ImageView imageView) {
    request.into(imageView);
  }

  public void preload() {
    // Fetches into Glide's caches without a view, so a later into can be served from them.
    request.preload();
  }

  public void into(ImageResultListener<T> listener, int width, int height) {
    // Custom target of the given size that sends the result to the listener instead of a view.
    request.into(new CustomTarget<T>(width, height) {
      @Override
      public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        listener.onImageReady(resource);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        listener.onImageFailed();
      }

      // Empty because the resource is passed on, not held, so there is nothing to clear.
      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
      }
    });
  }
}
