/*
 * Shows ImageFragment in a Robolectric activity and checks what its PhotoView displays in three
 * cases: for an image URL, for no arguments, and for an uploaded image id paired with a URL. png
 * makes the image bytes, and show attaches the fragment with the given arguments and returns its
 * PhotoView. The id test first uploads through the server rule's HTTP endpoint.
 */
package com.syvavia.eko.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvavia.eko.R;
import com.syvavia.App.Eko;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.recents.GroupActionsTest;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes an 8 by 8 blank bitmap as PNG; PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static PhotoView show(Bundle arguments) {
        // setup takes the activity through create, start and resume, so the fragment is added to a
        // live activity.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(arguments);
        // commitNow adds the fragment synchronously, so getView is already set when the view is
        // looked up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.imageview);
    }

    // CORE-01: an image given by URL is loaded into the zoomable view, which zooms up to 10 times
    @Test
    public void showsTheImageOfTheUrl() throws Exception {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png());
        }
        Bundle arguments = new Bundle();
        // The temp file's file: URI is passed as the image URL.
        arguments.putString(ImageFragment.EXTRA_IMAGE_URL, file.toURI().toString());
        PhotoView image = show(arguments);
        GroupActionsTest.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // The zoom limit is compared with zero tolerance, so it must be exactly 10.
        assertEquals(10f, image.getMaximumScale(), 0f);
    }

    // CORE-01: without arguments the view stays empty
    @Test
    public void staysEmptyWithoutArguments() {
        // null arguments leave the fragment with nothing to load.
        assertNull(show(null).getDrawable());
    }

    // CORE-01: an image id wins over a URL: the server's file is shown
    @Test
    public void imageIdWinsOverUrl() throws Exception {
        SocketPreferenceStore store = new SocketPreferenceStore(Eko.get());
        HttpURLConnection upload = (HttpURLConnection) new URL(store.serverUrl() + "/file/upload").openConnection();
        upload.setRequestMethod("POST");
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "image/png");
        // Sends the stored token as a bearer credential, with the PNG as the raw request body.
        upload.setRequestProperty("Authorization", "Bearer " + store.token());
        upload.getOutputStream().write(png());
        String id;
        // Reading the response sends the request and returns the new file's _id.
        try (InputStream in = upload.getInputStream()) {
            id = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("_id");
        }
        Bundle arguments = new Bundle();
        arguments.putString(ImageFragment.EXTRA_IMAGE_ID, id);
        // This URL names a path the test never creates, so a drawable can only come from the id.
        arguments.putString(ImageFragment.EXTRA_IMAGE_URL, "file:///no/such/image.png");
        PhotoView image = show(arguments);
        GroupActionsTest.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
