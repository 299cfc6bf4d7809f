/*
 * Holds the extra-name strings that the intent builders use both to put and to get values, so
 * writers and readers agree on each key.
 */
package com.syvavia.messageforwarding.model

object ExtraKey {
    val INTENT_FROM_GROUP_ID = "com.syvavia.eko.INTENT_FROM_GROUP_ID"
    val INTENT_FROM_THREAD_ID = "com.syvavia.eko.INTENT_FROM_THREAD_ID"
    val INTENT_TO_GROUP_ID = "com.syvavia.eko.INTENT_TO_GROUP_ID"
    val INTENT_TO_THREAD_ID = "com.syvavia.ekoINTENT_TO_THREAD_ID"
    val INTENT_MESSAGE_IDS = "com.syvavia.eko.INTENT_MESSAGE_IDS"
    val INTENT_GROUP_NAME = "com.syvavia.eko.INTENT_GROUP_NAME"
}
