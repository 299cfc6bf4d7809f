/*
 * Converts between drawable resource ids and "android.resource" URI strings, looks up resource
 * names through the application's resources, and turns dp into pixels using the system display
 * density.
 */
package com.syvavia.eko.Utils;

import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.App.Eko;
import com.google.common.primitives.Ints;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Res {

  public static String idToUri(@DrawableRes int resourceId) {
    // Appends the decimal id to the fixed scheme-and-package prefix, so 42 gives that prefix
    // followed by "42"; uriToId reverses it.
    return EKO_SCHEME_ANDROID_RESOURCE + resourceId;
  }

  public static int uriToId(@NonNull String resourceUri) {
    Uri uri = Uri.parse(resourceUri);
    String lastPathSegment = uri.getLastPathSegment();
    // Only the last path segment is parsed, so any URI ending in an integer segment yields that
    // integer.
    @Nullable Integer id = Ints.tryParse(lastPathSegment);
    if (id == null) {
      String message = String.format("Expected an int but was: %s resourceUri: %s", lastPathSegment,
          resourceUri
      );
      Timber.e(new NumberFormatException(message), message);
      // An unparseable segment is logged and mapped to 0 instead of throwing.
      id = 0;
    }
    return id;
  }

  // Existence is tested by asking for the resource name; any exception, including
  // Resources.NotFoundException, yields false.
  public static boolean isResourceExist(@Nullable Integer resId) {
    if (resId == null) {
      return false;
    }
    try {
      idToName(resId);
      return true;
    } catch (Exception e) {
      Timber.e(e);
      return false;
    }
  }



  public static String idToName(@AnyRes int resourceId)
      throws Resources.NotFoundException {

    return Eko.get().getResources().getResourceName(resourceId);
  }


  public static String idToEntryName(@AnyRes int resourceId)
      throws Resources.NotFoundException {

    return Eko.get().getResources().getResourceEntryName(resourceId);
  }

  public static int dpToPx(int dp) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    // Truncates toward zero: 10 dp at density 2.625 gives 26 px.
    return (int) (dp * density);
  }


  // region Internal APIs
  private static final String EKO_SCHEME_ANDROID_RESOURCE = "android.resource://com.ekocustom.cppc/";
  // endregion
}
