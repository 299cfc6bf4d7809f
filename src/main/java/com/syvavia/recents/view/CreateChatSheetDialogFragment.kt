/*
 * A bottom sheet with three create actions. Each action starts its screen and then dismisses the
 * sheet. Builder stores the broadcast flag in the fragment arguments, and onCreateView reads it
 * back, so the choice survives when the fragment is recreated.
 */
package com.syvavia.recents.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvavia.BroadcastCompose.BroadcastComposeActivity2
import com.syvavia.eko.R
import com.syvavia.eko.intent.NewDirectMessageIntent
import com.syvavia.eko.intent.NewGroupChatIntent

/** The sheet of what can be created from the chat list: a chat, a group, and a broadcast when allowed. */
class CreateChatSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_create_chat, container, false).apply {
            // requireArguments throws if the fragment was not made by Builder.build or given
            // arguments some other way.
            findViewById<View>(R.id.create_broadcast).visibility =
                if (requireArguments().getBoolean(SHOW_BROADCAST)) View.VISIBLE else View.GONE
            // The listener is set even when the view is hidden; GONE is what stops it from being
            // tapped.
            findViewById<View>(R.id.create_broadcast).setOnClickListener {
                startActivity(Intent(context, BroadcastComposeActivity2::class.java))
                dismiss()
            }
            findViewById<View>(R.id.create_direct).setOnClickListener {
                startActivity(NewDirectMessageIntent(context))
                dismiss()
            }
            findViewById<View>(R.id.create_group).setOnClickListener {
                startActivity(NewGroupChatIntent(context))
                dismiss()
            }
        }

    /**
     * A null manager shows nothing, and no error is raised.
     */
    fun show(manager: FragmentManager?) {
        manager?.let { show(it, TAG) }
    }

    class Builder {
        private var showBroadcast = false

        /**
         * Returns the builder itself so calls can be chained. Broadcast stays hidden unless it is
         * set to true.
         */
        fun showBroadcast(show: Boolean) = apply { showBroadcast = show }

        fun build() = CreateChatSheetDialogFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_BROADCAST, showBroadcast) }
        }
    }

    companion object {
        const val TAG = "CreateChatSheetDialogFragment"
        /**
         * This key only ties Builder.build to onCreateView; both sides must use the same string.
         */
        private const val SHOW_BROADCAST = "showBroadcast"
    }
}
