package com.syvavia.presentation.chatroom.fragment.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomImagePermissionObserverTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    {
        activity.setContentView(root);
    }

    private void pickImage() {
        RxPermissions.getInstance(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new ChatRoomImagePermissionObserver(activity, root));
    }

    // PCR-19: with the storage permission granted, the chat room opens the image picker for result 69.
    @Test
    public void grantedPermissionOpensTheImagePicker() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pickImage();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
    }

    // PCR-19: a refused permission opens nothing.
    @Test
    public void refusedPermissionOpensNothing() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pickImage();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
