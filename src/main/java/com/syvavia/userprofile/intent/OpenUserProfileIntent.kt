/*
 * An explicit intent that names the contact profile activity by class string within the given
 * context's package and passes the user id as the "userId" extra.
 */
package com.syvavia.userprofile.intent

import android.content.Context
import android.content.Intent

/** Opens a user's profile. */
class OpenUserProfileIntent(context: Context, userId: String) : Intent() {
    init {
        setClassName(context, "com.syvavia.presentation.profile.contactprofile.ContactProfileActivity")
        putExtra("userId", userId)
    }
}
