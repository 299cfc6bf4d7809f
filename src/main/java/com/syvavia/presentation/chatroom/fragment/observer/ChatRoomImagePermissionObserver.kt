/*
 * Once the permission is granted, this opens the image picker as an activity for a result.
 */
package com.syvavia.presentation.chatroom.fragment.observer

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvavia.common.rx.PermissionObserver
import com.syvavia.image.picker.intent.OpenImagePickerIntent

class ChatRoomImagePermissionObserver(val activity: FragmentActivity, view: View) : PermissionObserver(activity, view) {
    override fun onGrant() {
        // The picker's result comes back to this activity's onActivityResult under request code
        // 69.
        activity.startActivityForResult(OpenImagePickerIntent(activity), 69)
    }
}
