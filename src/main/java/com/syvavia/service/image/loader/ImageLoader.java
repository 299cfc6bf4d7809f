/*
 * Wraps Glide bitmap loading in a small fluent API. of binds a Context, and loadBitmap starts a
 * Glide bitmap request for a URL. BitmapRequest can add a center crop and then ends in one of
 * three outputs: an ImageView, an RxJava Single, or a listener given a bitmap of a set size.
 */
package com.syvavia.service.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads a bitmap from a URL into a view through Glide. */
public class ImageLoader {

    /**
     * Glide.with is called on this context for each load, which scopes the request to it.
     */
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new loader; nothing is kept between them.
     */
    public static ImageLoader of(Context context) {
        return new ImageLoader(context);
    }

    public BitmapRequest loadBitmap(String url) {
        return new BitmapRequest(Glide.with(context).asBitmap().load(url));
    }

    public static class BitmapRequest {

        /**
         * Not final because Glide builder methods return the builder to keep, so each option
         * reassigns it.
         */
        private RequestBuilder<Bitmap> builder;

        BitmapRequest(RequestBuilder<Bitmap> builder) {
            this.builder = builder;
        }

        public BitmapRequest centerCrop() {
            builder = builder.centerCrop();
            return this;
        }

        public void into(ImageView view) {
            // Glide loads into the view and sizes the bitmap to it.
            builder.into(view);
        }

        /** The bitmap, loaded off the main thread and delivered on it. */
        public Single<Bitmap> intoSingle() {
            // builder.submit() runs as soon as intoSingle is called, not on subscribe, and returns
            // a Future. fromFuture waits on it on the io scheduler, and the bitmap is delivered on
            // the main thread. A failed load ends the Single with an error.
            return Single.fromFuture(builder.submit())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /** Loads the bitmap at the given size and hands it to the listener. */
        public void into(OnLoadBitmapListener listener, int width, int height) {
            // The target asks Glide for exactly width by height; for example, 100 and 100 give a
            // 100 by 100 bitmap.
            builder.into(new CustomTarget<Bitmap>(width, height) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    listener.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    listener.onFailed();
                }

                // Left empty because the bitmap is only handed to the listener, not kept here.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    public interface OnLoadBitmapListener {
        void onSuccess(@Nullable Bitmap bitmap);

        void onFailed();
    }
}
