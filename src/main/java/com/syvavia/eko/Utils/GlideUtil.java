/*
 * Starts a Glide bitmap load of a url and wraps the request in an ImageResult that callers
 * configure and finish.
 */
package com.syvavia.eko.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.syvavia.service.image.loader.ImageResult;

public final class GlideUtil {

  private GlideUtil() {
  }

  public static ImageResult<Bitmap> load(Context context, String url) {
    return new ImageResult<>(Glide.with(context).asBitmap().load(url));
  }

  /**
   * Tied to the fragment's lifecycle, so Glide pauses and cancels the load along with the
   * fragment.
   */
  public static ImageResult<Bitmap> load(Fragment fragment, String url) {
    return new ImageResult<>(Glide.with(fragment).asBitmap().load(url));
  }
}
