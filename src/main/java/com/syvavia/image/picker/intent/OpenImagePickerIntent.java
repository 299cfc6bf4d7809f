/*
 * Builds a system GET_CONTENT request for images with multi-select allowed, and reads the picked
 * URIs back from the returned data.
 */
package com.syvavia.image.picker.intent;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvavia.image.picker.model.ImagePickResult;

import java.util.ArrayList;
import java.util.List;

/** Picks images (or confirms one already taken); the picked ones come back as an ImagePickResult. */
public class OpenImagePickerIntent extends Intent {

    public OpenImagePickerIntent(Context context) {
        // GET_CONTENT names no component, so the system offers any app that can supply content of
        // the set type.
        super(Intent.ACTION_GET_CONTENT);
        setType("image/*");
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    public OpenImagePickerIntent(Context context, Uri imageUri) {
        this(context);
        // The given URI is attached as EXTRA_STREAM; getResult does not read it.
        putExtra(Intent.EXTRA_STREAM, imageUri);
    }

    public static ImagePickResult getResult(Intent data) {
        List<ImagePickResult.Spec> specs = new ArrayList<>();
        ClipData clip = data.getClipData();
        // A multi-select answer arrives as ClipData, one item per image, so 3 picks give 3 specs.
        // A single pick may come only through getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) specs.add(new ImagePickResult.Spec(clip.getItemAt(i).getUri(), null, false));
        } else if (data.getData() != null) {
            specs.add(new ImagePickResult.Spec(data.getData(), null, false));
        }
        // No picks give null rather than an empty result. Every spec has a null caption and
        // useOriginalSize set to false.
        return specs.isEmpty() ? null : new ImagePickResult(specs);
    }
}
