package com.syvavia.eko.Utils;

import android.widget.ImageView;

import com.syvavia.eko.R;

public final class CoverPhotos {

  private CoverPhotos() {
  }

  /** Loads a cover photo cropped to fill the view, with the dark background while loading or when missing. */
  public static void loadCover(String url, ImageView imageView) {
    GlideUtil.load(imageView.getContext(), url)
        .placeholder(R.color.app_dark_bg)
        .error(R.color.app_dark_bg)
        .centerCrop()
        .into(imageView);
  }
}
