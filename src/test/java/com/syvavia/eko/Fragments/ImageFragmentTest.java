package com.syvavia.eko.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvavia.eko.R;
import com.syvavia.recents.GroupActionsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    private static PhotoView show(Bundle arguments) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.imageview);
    }

    // CORE-01: an image given by URL is loaded into the zoomable view, which zooms up to 10 times
    @Test
    public void showsTheImageOfTheUrl() throws Exception {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle arguments = new Bundle();
        arguments.putString(ImageFragment.EXTRA_IMAGE_URL, file.toURI().toString());
        PhotoView image = show(arguments);
        GroupActionsTest.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertEquals(10f, image.getMaximumScale(), 0f);
    }

    // CORE-01: without arguments the view stays empty
    @Test
    public void staysEmptyWithoutArguments() {
        assertNull(show(null).getDrawable());
    }
}
