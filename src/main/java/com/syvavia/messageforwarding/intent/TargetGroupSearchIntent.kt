/*
 * Builds the Intent for the target group search screen and reads its extras back. The layout
 * matches MessageForwardingIntent, but the V2/legacy activity is chosen through
 * EkoSharedPreferencesSingleWrapper.isChatV2Enabled(). The forwarded message ids and the source
 * group and thread are passed on under the shared ExtraKey names.
 */
package com.syvavia.messageforwarding.intent

import android.content.Context
import android.content.Intent

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.messageforwarding.model.ExtraKey
import com.syvavia.messageforwarding.view.activity.TargetGroupSearchActivity
import com.syvavia.messageforwarding.view.activity.TargetGroupSearchActivityV2

class TargetGroupSearchIntent {
    companion object {
        /**
         * Request code for this screen's result, distinct from 1000 and 1001 in the sibling intent
         * builders.
         */
        val REQUEST_CODE = 1002

        fun newIntent(context: Context, fromGroupId: String, fromThreadId: String, messageIds: Array<String>): Intent {
            return Intent(
                context,
                if (EkoSharedPreferencesSingleWrapper.isChatV2Enabled()) TargetGroupSearchActivityV2::class.java else TargetGroupSearchActivity::class.java
            ).apply {
                putExtra(ExtraKey.INTENT_FROM_GROUP_ID, fromGroupId)
                putExtra(ExtraKey.INTENT_FROM_THREAD_ID, fromThreadId)
                putExtra(ExtraKey.INTENT_MESSAGE_IDS, messageIds)
            }
        }

        fun getFromGroupId(intent: Intent): String {
            // Returns "" if the extra was never put or was stored as null.
            return intent.getStringExtra(ExtraKey.INTENT_FROM_GROUP_ID) ?: ""
        }

        fun getFromThreadId(intent: Intent): String {
            return intent.getStringExtra(ExtraKey.INTENT_FROM_THREAD_ID) ?: ""
        }

        fun getMessageIds(intent: Intent): Array<String> {
            // Returns an empty array when the extra is absent.
            return intent.getStringArrayExtra(ExtraKey.INTENT_MESSAGE_IDS) ?: arrayOf()
        }
    }
}
