/*
 * Builds the Intent that opens the message-forwarding screen, and reads its extras back on the
 * receiving side. newIntent chooses one of two activity classes from the chat V2 preference flag
 * and stores the source group, source thread and message ids under ExtraKey names. The getters
 * read them back with the same keys.
 */
package com.syvavia.messageforwarding.intent

import android.content.Context
import android.content.Intent

import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.messageforwarding.model.ExtraKey
import com.syvavia.messageforwarding.view.activity.MessageForwardingActivity
import com.syvavia.messageforwarding.view.activity.MessageForwardingActivityV2

class MessageForwardingIntent {
    companion object {
        /**
         * Request code for starting this screen for a result. It differs from the codes in
         * TargetThreadIntent (1001) and TargetGroupSearchIntent (1002), so returned results can be
         * told apart.
         */
        val REQUEST_CODE = 1000

        /**
         * The preference is read on every call, so toggling it changes which activity class the
         * next Intent names.
         */
        fun newIntent(context: Context, fromGroupId: String, fromThreadId: String, messageIds: Array<String>): Intent {
            return Intent(
                context,
                if (EkoSharedPreferences.chatV2Enabled().get()!!) MessageForwardingActivityV2::class.java else MessageForwardingActivity::class.java
            ).apply {
                putExtra(ExtraKey.INTENT_FROM_GROUP_ID, fromGroupId)
                putExtra(ExtraKey.INTENT_FROM_THREAD_ID, fromThreadId)
                putExtra(ExtraKey.INTENT_MESSAGE_IDS, messageIds)
            }
        }

        fun getFromGroupId(intent: Intent): String {
            // Returns "" when the extra is missing, so callers never get null.
            return intent.getStringExtra(ExtraKey.INTENT_FROM_GROUP_ID) ?: ""
        }

        fun getFromThreadId(intent: Intent): String {
            return intent.getStringExtra(ExtraKey.INTENT_FROM_THREAD_ID) ?: ""
        }

        fun getMessageIds(intent: Intent): Array<String> {
            // Returns an empty array when no ids were stored.
            return intent.getStringArrayExtra(ExtraKey.INTENT_MESSAGE_IDS) ?: arrayOf()
        }
    }
}
