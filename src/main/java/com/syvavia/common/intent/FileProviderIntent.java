/*
 * Builds a get-content intent for any openable file and reads the picked Uri back from the result.
 * It then gets the file's MIME type, size and display name through the ContentResolver. Size and
 * name come from a one-column query that yields null when the row or value is missing.
 */
package com.syvavia.common.intent;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** Picks any file through the system's document picker and reads what the app needs of it. */
public final class FileProviderIntent {

  public static final int REQUEST_CODE = 3001;

  private FileProviderIntent() {
  }

  public static Intent create() {
    return new Intent(Intent.ACTION_GET_CONTENT)
        .setType("*/*")
        .addCategory(Intent.CATEGORY_OPENABLE);
  }

  public static Uri getUri(Intent data) {
    return data == null ? null : data.getData();
  }

  public static String getMimeType(ContentResolver resolver, Uri uri) {
    return resolver.getType(uri);
  }

  public static int getSize(ContentResolver resolver, Uri uri) {
    String size = query(resolver, uri, OpenableColumns.SIZE);
    // A missing size gives 0, and sizes past Integer.MAX_VALUE are capped; a 3 GB file reports
    // 2147483647.
    return size == null ? 0 : (int) Math.min(Long.parseLong(size), Integer.MAX_VALUE);
  }

  public static String getName(ContentResolver resolver, Uri uri) {
    String name = query(resolver, uri, OpenableColumns.DISPLAY_NAME);
    // Falls back to the Uri's last path segment when the provider gives no name.
    return name != null ? name : uri.getLastPathSegment();
  }

  private static String query(ContentResolver resolver, Uri uri, String column) {
    // try-with-resources closes the cursor and skips the close when the query returns null.
    try (Cursor cursor = resolver.query(uri, new String[] {column}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
        return cursor.getString(0);
      }
    }
    return null;
  }
}
