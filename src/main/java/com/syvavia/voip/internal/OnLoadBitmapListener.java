/*
 * Callback for a bitmap load: onSuccess gets the bitmap, and onFailed carries nothing.
 */
package com.syvavia.voip.internal;

import android.graphics.Bitmap;

public interface OnLoadBitmapListener {

    void onSuccess(Bitmap bitmap);

    void onFailed();
}
