/*
 * Adds the sender to a row. setUpView finds the avatar and name container, render looks up the
 * sender's display name, and hideSender hides both views. hideSender therefore needs setUpView to
 * have run first, or the lateinit fields throw.
 */
package com.syvavia.thread_.renderer.common

import android.view.View
import android.widget.TextView
import com.syvavia.App.RealmLogger
import com.syvavia.Models.UserDB
import com.syvavia.eko.R

/** A message row of another user: the sender's avatar and name above the message. */
abstract class ReceivedMessageRenderer : MessageRenderer() {

    lateinit var avatar: View
    lateinit var nameContainer: View

    override fun setUpView(rootView: View) {
        avatar = rootView.findViewById(R.id.avatar)
        nameContainer = rootView.findViewById(R.id.name_container)
    }

    override fun render() {
        // Opens and closes a Realm on each render; a sender not stored locally, or one without a
        // display name, leaves the name blank.
        val sender = RealmLogger.getInstance().use { it.where(UserDB::class.java).equalTo("_id", content.message.uid).findFirst()?.displayName }
        rootView.findViewById<TextView>(R.id.name).text = sender ?: ""
    }

    open fun hideSender() {
        avatar.visibility = View.INVISIBLE
        nameContainer.visibility = View.GONE
    }
}
