/*
 * Shows one image in a zoomable PhotoView, picked from the fragment arguments. An image id is
 * turned into a LARGE image url and loaded; if there is no id but there is a url, that url is
 * loaded with a separate request for the thumbnail url. Both loads turn disk caching off and fit
 * the image to the view, and with no arguments, or neither key, the view stays empty.
 */
package com.syvavia.eko.Fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syvavia.App.EkoFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.GlideUtil;
import com.syvavia.eko.Utils.ImageUtil;
import com.syvavia.service.image.loader.ImageDiskCache;
import com.syvavia.service.image.loader.ImageResult;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageFragment extends EkoFragment {

	/**
	 * Argument keys read from getArguments in onCreateView.
	 */
	public static final String EXTRA_IMAGE_ID = "com.ekocustom.cppc.intent.extra.image.id";
	public static final String EXTRA_IMAGE_URL = "com.ekocustom.cppc.intent.extra.image.url";
	public static final String EXTRA_IMAGE_THUMBNAIL_URL = "com.ekocustom.cppc.intent.extra.image.thumbnail.url";
	public static final String EXTRA_SHOW_THUMBNAIL = "com.ekocustom.cppc.intent.extra.show.thumbnail";

	@BindView(R.id.imageview) PhotoView mImageView;

	@Override
	protected int getFragmentLayoutRes() {
		return R.layout.fragment_image;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mImageView is dereferenced below, so it has to be bound by the time this call returns.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		Bundle intentExtras = getArguments();
		if(intentExtras != null)
		{
			// Lets the user zoom up to ten times the fitted size.
			mImageView.setMaximumScale(10f);
			// The id key takes precedence: when both id and url are given, only the id is used.
			if (intentExtras.getString(EXTRA_IMAGE_ID) != null) {
				GlideUtil.load(this, ImageUtil.getImageUrlFromId(intentExtras.getString(EXTRA_IMAGE_ID), ImageUtil.ImageSize.LARGE))
						.thumbnail(0.1f)
						.diskCache(ImageDiskCache.NONE)
						.fitCenter()
						.into(mImageView);
			} else if (intentExtras.getString(EXTRA_IMAGE_URL) != null) {
				// The thumbnail url may be absent, in which case getString returns null and that
				// null is what reaches GlideUtil.load below.
				String imageUrl = intentExtras.getString(EXTRA_IMAGE_URL);
				String thumbnailUrl = intentExtras.getString(EXTRA_IMAGE_THUMBNAIL_URL);
				ImageResult<Bitmap> requestBuilder = GlideUtil.load(this, imageUrl)
						.thumbnail(0.1f)
						.diskCache(ImageDiskCache.NONE)
						.fitCenter();

				requestBuilder.thumbnail(GlideUtil.load(this, thumbnailUrl));

				requestBuilder.into(mImageView);
			}
		}

		return rootView;
	}
}
