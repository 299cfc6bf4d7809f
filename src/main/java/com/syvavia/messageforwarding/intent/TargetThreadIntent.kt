/*
 * Builds the Intent for TargetThreadActivity, which always gets the same class with no V2 switch,
 * and reads its extras back. One newIntent overload adds a group name on top of the shorter one.
 * Every argument except toGroupId may be null. A null extra is read back by the getters as "" or
 * as an empty array, so the receiving side gets no null.
 */
package com.syvavia.messageforwarding.intent

import android.content.Context
import android.content.Intent

import com.syvavia.messageforwarding.model.ExtraKey
import com.syvavia.messageforwarding.view.activity.TargetThreadActivity

class TargetThreadIntent {
    companion object {
        /**
         * Request code for this screen's result, distinct from 1000 and 1002 in the other
         * forwarding intents.
         */
        val REQUEST_CODE = 1001

        fun newIntent(context: Context?, fromGroupId: String?, fromThreadId: String?, toGroupId: String, messageIds: Array<String>?, groupName: String): Intent {
            // Delegates to the five-argument overload, then adds the group name, so both overloads
            // write the same set of base extras.
            return newIntent(context, fromGroupId, fromThreadId, toGroupId, messageIds).apply {
                putExtra(ExtraKey.INTENT_GROUP_NAME, groupName)
            }
        }

        fun newIntent(context: Context?, fromGroupId: String?, fromThreadId: String?, toGroupId: String, messageIds: Array<String>?): Intent {
            // A null context, source id or message array is passed straight into the Intent. A
            // null string extra is then read back as "" by the getters below.
            return Intent(context, TargetThreadActivity::class.java).apply {
                putExtra(ExtraKey.INTENT_FROM_GROUP_ID, fromGroupId)
                putExtra(ExtraKey.INTENT_FROM_THREAD_ID, fromThreadId)
                putExtra(ExtraKey.INTENT_TO_GROUP_ID, toGroupId)
                putExtra(ExtraKey.INTENT_MESSAGE_IDS, messageIds)
            }
        }

        fun getFromGroupId(intent: Intent): String {
            return intent.getStringExtra(ExtraKey.INTENT_FROM_GROUP_ID) ?: ""
        }

        fun getFromThreadId(intent: Intent): String {
            return intent.getStringExtra(ExtraKey.INTENT_FROM_THREAD_ID) ?: ""
        }

        fun getToGroupId(intent: Intent): String {
            // Returns "" when the destination group id is missing.
            return intent.getStringExtra(ExtraKey.INTENT_TO_GROUP_ID) ?: ""
        }

        fun getMessageIds(intent: Intent): Array<String> {
            return intent.getStringArrayExtra(ExtraKey.INTENT_MESSAGE_IDS) ?: arrayOf()
        }

        fun getGroupName(intent: Intent): String {
            // Only the six-argument newIntent stores this extra, so Intents built with the short
            // overload yield "" here.
            return intent.getStringExtra(ExtraKey.INTENT_GROUP_NAME) ?: ""
        }
    }
}
