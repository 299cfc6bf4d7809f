/*
 * Builds the intents that open the card screens. Every intent here carries a card id under one
 * shared, file-private extra key. CardIntent picks the auto-save or the explicit-save screen by
 * which constructor is used; the explicit-save form puts the repository's NO_CARD_ID in place of a
 * real id, plus thread and group ids that may be null. CardSearchIntent adds a mode and a query.
 * Its companion also builds and reads the result intent that a search screen returns, which holds
 * a component type string and a value. Its readers fall back to defaults: TEXT for the mode and an
 * empty string for the query.
 */
package com.syvavia.card.intent

import android.content.Context
import android.content.Intent
import com.syvavia.card.activity.CardAutoSaveActivity
import com.syvavia.card.activity.CardCommentActivity
import com.syvavia.card.activity.CardExplicitSaveActivity
import com.syvavia.card.activity.CardLogActivity
import com.syvavia.card.activity.CardSharedUserActivity
import com.syvavia.card.activity.CardSearchActivity
import com.syvavia.card.model.ComponentType
import com.syvavia.card.data.repository.Cards

/**
 * Every intent in this file writes the card id under this key, and CardIntent.getCardId reads it
 * back.
 */
private const val EXTRA_CARD_ID = "com.ekocustom.cppc.intent.extra.cardId"

/** Opens a stored card (auto-save), or a new card of a thread or group (explicit save). */
class CardIntent : Intent {
    constructor(context: Context, cardId: String) : super(context, CardAutoSaveActivity::class.java) {
        putExtra(EXTRA_CARD_ID, cardId)
    }

    constructor(context: Context, threadId: String?, groupId: String?) : super(context, CardExplicitSaveActivity::class.java) {
        // NO_CARD_ID takes the place of an id here, so a receiver that reads the card id gets that
        // constant instead of null.
        putExtra(EXTRA_CARD_ID, Cards.NO_CARD_ID)
        putExtra(EXTRA_THREAD_ID, threadId)
        putExtra(EXTRA_GROUP_ID, groupId)
    }

    companion object {
        const val EXTRA_THREAD_ID = "com.ekocustom.cppc.intent.extra.threadId"
        const val EXTRA_GROUP_ID = "com.ekocustom.cppc.intent.extra.groupId"

        @JvmStatic
        fun getCardId(intent: Intent): String? = intent.getStringExtra(EXTRA_CARD_ID)
    }
}

class CardCommentIntent(context: Context, cardId: String) : Intent(context, CardCommentActivity::class.java) {
    init {
        putExtra(EXTRA_CARD_ID, cardId)
    }
}

class CardLogIntent(context: Context, cardId: String) : Intent(context, CardLogActivity::class.java) {
    init {
        putExtra(EXTRA_CARD_ID, cardId)
    }
}

class CardSharedUserIntent(context: Context, cardId: String) : Intent(context, CardSharedUserActivity::class.java) {
    init {
        putExtra(EXTRA_CARD_ID, cardId)
    }
}

/** Adding people opens the member list in edit mode. */
class CardAddPeopleIntent(context: Context, cardId: String) : Intent(context, CardSharedUserActivity::class.java) {
    init {
        putExtra(EXTRA_CARD_ID, cardId)
    }
}

/** Searches cards by text or by hashtag, or picks a card to link (or a text to add) to the card [excludeCardId]. */
class CardSearchIntent(context: Context, mode: Int, query: String?, excludeCardId: String?) : Intent(context, CardSearchActivity::class.java) {
    init {
        putExtra(EXTRA_MODE, mode)
        putExtra(EXTRA_QUERY, query)
        // The excluded card goes under the shared card id key, so CardIntent.getCardId also reads
        // it from a search intent.
        putExtra(EXTRA_CARD_ID, excludeCardId)
    }

    companion object {
        /**
         * These values are what EXTRA_MODE holds and what getMode returns.
         */
        const val TEXT = 0
        const val HASHTAG = 1
        const val LINK = 2
        const val REQUEST_CODE = 31
        private const val EXTRA_MODE = "com.ekocustom.cppc.intent.extra.searchMode"
        private const val EXTRA_QUERY = "com.ekocustom.cppc.intent.extra.query"
        private const val EXTRA_TYPE = "com.ekocustom.cppc.intent.extra.componentType"
        private const val EXTRA_VALUE = "com.ekocustom.cppc.intent.extra.componentValue"

        /**
         * Returns TEXT when no mode was set.
         */
        fun getMode(intent: Intent) = intent.getIntExtra(EXTRA_MODE, TEXT)
        /**
         * Never returns null: a missing query comes back as an empty string.
         */
        fun getQuery(intent: Intent): String = intent.getStringExtra(EXTRA_QUERY) ?: ""
        fun result(type: ComponentType, value: String): Intent = Intent().putExtra(EXTRA_TYPE, type.apiString).putExtra(EXTRA_VALUE, value)
        /**
         * Converts the stored type string back with fromApiString, so a missing or unknown type
         * becomes MISC.
         */
        fun getType(result: Intent): ComponentType = ComponentType.fromApiString(result.getStringExtra(EXTRA_TYPE))
        fun getValue(result: Intent): String? = result.getStringExtra(EXTRA_VALUE)
    }
}
