/*
 * Builds an intent for an image viewer screen, and its static getters read the extras back on the
 * receiving side. Each builder method stores one value under a private key and returns this, so
 * calls can be chained. Subclasses pick the target activity through the protected constructor.
 * When an extra is absent, the list getters return a new empty list and the start position falls
 * back to 0.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ImageViewerIntent extends EkoIntent {
  public static final String EXTRA_CAN_DELETE = EXTRA + "canDelete";

  private static final String EXTRA_MESSAGE_IDS = EXTRA + "message.ids";
  private static final String EXTRA_MESSAGE_TYPES = EXTRA + "message.types";
  private static final String EXTRA_IMAGE_URLS = EXTRA + "image.urls";
  private static final String EXTRA_START_POSITION = EXTRA + "start.position";

  /**
   * Holds the URLs gathered across add calls. Each add stores this whole list again, so the extra
   * holds every URL added so far, in order: add(a) then add([b, c]) gives [a, b, c].
   */
  private ArrayList<String> mImageUrls = new ArrayList<>();

  protected ImageViewerIntent(Context context, Class<?> cls) {
    super(context, cls);
  }

  /**
   * Guava copies the ids into a new list before storing them, so later changes to the caller's
   * list are not picked up.
   */
  public ImageViewerIntent addIds(List<String> imageIds) {
    putStringArrayListExtra(EXTRA_MESSAGE_IDS, Lists.newArrayList(imageIds));
    return this;
  }

  public ImageViewerIntent addTypes(List<String> imageTypes) {
    putStringArrayListExtra(EXTRA_MESSAGE_TYPES, Lists.newArrayList(imageTypes));
    return this;
  }

  public ImageViewerIntent add(String imageUrl) {
    mImageUrls.add(imageUrl);
    putStringArrayListExtra(EXTRA_IMAGE_URLS, mImageUrls);
    return this;
  }

  public ImageViewerIntent add(Collection<String> imageUrls) {
    mImageUrls.addAll(imageUrls);
    putStringArrayListExtra(EXTRA_IMAGE_URLS, mImageUrls);
    return this;
  }

  public ImageViewerIntent startAt(int startPosition) {
    putExtra(EXTRA_START_POSITION, startPosition);
    return this;
  }

  public ImageViewerIntent canDelete(boolean value) {
    putExtra(EXTRA_CAN_DELETE, value);
    return this;
  }

  public static List<String> getIds(Intent intent) {
    ArrayList<String> extraMessages = intent.getStringArrayListExtra(EXTRA_MESSAGE_IDS);
    if (extraMessages == null) {
      return new ArrayList<>();
    }
    return extraMessages;
  }

  public static List<String> getTypes(Intent intent) {
    ArrayList<String> extraMessageTypes = intent.getStringArrayListExtra(EXTRA_MESSAGE_TYPES);
    if (extraMessageTypes == null) {
      return new ArrayList<>();
    }
    return extraMessageTypes;
  }

  public static List<String> getImageUrls(Intent intent) {
    ArrayList<String> extraImageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
    if (extraImageUrls == null) {
      return new ArrayList<>();
    }
    return extraImageUrls;
  }

  public static int getStartPosition(Intent intent) {
    return intent.getIntExtra(EXTRA_START_POSITION, 0);
  }
}
