/*
 * Turns image references into local files, server URLs and bitmaps. getFromMediaUri maps a file
 * URI straight to its path; for a content URI it reads a path column from the resolver. When that
 * path is empty or the query rejects the columns, getFromMediaUriPfd copies the content's bytes
 * into a new temp file in the app cache. getImageUrlFromId builds a sized server URL for a bare
 * id, and otherwise passes the string through resolveLargeImage, which may add the large size
 * parameter. Both URL methods read the server base URL from the shared preferences wrapper on
 * every call.
 */
package com.syvavia.eko.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    private static final String TAG = ImageUtil.class.getSimpleName();
    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_CONTENT = "content";

    public enum ImageSize {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large");

        private final String mValue;

        ImageSize(String value) {
            mValue = value;
        }

        /**
         * Produces the query fragment without a leading '?', e.g. MEDIUM gives "size=medium";
         * callers add the separator.
         */
        public String getParam() {
            return "size=" + mValue;
        }
    }

    /**
     * Accepts null and swallows any Throwable from close, so it can be called in a finally block
     * on every resource, whether or not it was opened.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

    /**
     * Returns null for a null URI, for a scheme other than file or content, when the cursor has no
     * row or lacks the chosen column, and when the query throws a SecurityException.
     */
    public static File getFromMediaUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }

        if (SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());


        } else if (SCHEME_CONTENT.equals(uri.getScheme())) {
            final String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex;
                    // URIs with this authority prefix are resolved through the display-name
                    // column; all others use the data column.
                    if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    } else  {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    }
                    if (columnIndex != -1) {
                        String picturePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(picturePath)) {
                            return new File(picturePath);
                        } else {
                            // The fallback copy runs before the finally block closes the cursor.
                            return getFromMediaUriPfd(context, resolver, uri);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                // A resolver that rejects the requested columns is read as a raw stream instead.
                return getFromMediaUriPfd(context, resolver, uri);
            } catch (SecurityException ex) {
                Log.e(TAG, "GROUP_NOT_FOUND: " + ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return null;
    }

    private static String getTempFilename(Context context) throws IOException {
        // Creates an empty file with prefix "image" and suffix "tmp" in the cache directory; the
        // copy in getFromMediaUriPfd then overwrites it.
        File f = File.createTempFile("image", "tmp", context.getCacheDir());
        return f.getAbsolutePath();
    }

    /**
     * The returned temp file is a new copy in the cache directory on each call; nothing here
     * deletes it.
     */
    private static File getFromMediaUriPfd(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }

        ParcelFileDescriptor pfd = null;
        FileDescriptor fd = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            pfd = resolver.openFileDescriptor(uri, "r");
            fd = pfd.getFileDescriptor();
            inputStream = new FileInputStream(fd);

            String tempFilename = getTempFilename(context);
            outputStream =  new FileOutputStream(tempFilename);
            int read;
            byte[] bytes = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, so a 10000-byte source takes three
            // writes of 4096, 4096 and 1808 bytes.
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            // The finally block still closes both streams and the descriptor after this return.
            return new File(tempFilename);

        } catch (IOException ignored) {
            // Nothing we can do
            Log.e(TAG, "GROUP_NOT_FOUND: " + ignored);
        } finally {
            closeSilently(inputStream);
            closeSilently(outputStream);
            closeSilently(pfd);
        }
        return null;

    }

    public static String getImageUrlFromId(String serverURI) {
        return getImageUrlFromId(serverURI, ImageSize.MEDIUM);
    }

    public static String getImageUrlFromId(String serverURI, ImageSize size) {
        // A bare id is any non-empty string that starts with none of these scheme prefixes; with
        // server base S, "abc" and MEDIUM give S + "/file/view/abc?size=medium".
        if (!TextUtils.isEmpty(serverURI) &&
                !serverURI.startsWith("http")
                && !serverURI.startsWith("content")
                && !serverURI.startsWith("file")
                && !serverURI.startsWith("android.resource")) {
            return EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl()
                    + "/file/view/" + serverURI + "?" + size.getParam();
        } else {
            // Null becomes "", and a string that already has a scheme goes through
            // resolveLargeImage; the size argument is not used on this branch.
            return serverURI == null ? "" : resolveLargeImage(serverURI);
        }
    }

    private static String resolveLargeImage(String imagePath) {
        // Adds "?size=large" only to a string that starts with the server base URL and has no '?'
        // yet; any other string is returned unchanged.
        return !TextUtils.isEmpty(imagePath)
                && imagePath.startsWith(EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl())
                && !imagePath.contains("?")
                ? imagePath + "?" + ImageSize.LARGE.getParam() : imagePath;
    }

    public static Bitmap drawableToBitmap(int width, int height, Drawable drawable) {

        // A BitmapDrawable hands back its own bitmap, so width and height are ignored on this
        // branch.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Other drawables are drawn stretched to fill a new ARGB_8888 bitmap of the requested
        // size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
    public static Drawable getDrawable(int resId, Context context) {
        // Uses the overload that takes a theme argument on API 21 and later, passing no theme.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources()
                .getDrawable(resId, null) : context.getResources().getDrawable(resId);
    }
}
