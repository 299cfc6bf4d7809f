/*
 * Three screens. The log screen loads a card's activities, reads them back from Realm and shows
 * one text line for each. The comment and archive screens only host a fragment.
 */
package com.syvavia.card.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvavia.App.RealmLogger
import com.syvavia.card.data.realm.CardActivityDB
import com.syvavia.card.data.repository.CardActivityRepository
import com.syvavia.card.fragment.CardArchiveListFragment
import com.syvavia.card.fragment.CardCommentFragment
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.model.log.mention.CardMembersActionStrategy
import com.syvavia.rx.ErrorConsumer
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/** A card's activity log, newest last: who added or removed whom. */
class CardLogActivity : RxAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cardId = CardIntent.getCardId(intent)!!
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        // Asks for the range from 0 to now. On success it reads the stored rows for the card
        // rather than using the load's own result.
        CardActivityRepository.load(cardId, 0, System.currentTimeMillis()).subscribe({
            // copyFromRealm detaches the rows, so they stay usable after use closes the Realm.
            val activities = RealmLogger.getInstance().use { realm -> realm.copyFromRealm(realm.where(CardActivityDB::class.java).equalTo("cardId", cardId).findAll()) }
            // concatMap keeps the rows' order, and toList waits for every description before
            // anything is drawn.
            rx.Observable.from(activities)
                .concatMap { CardMembersActionStrategy.describe(it) }.toList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ lines ->
                    list.removeAllViews()
                    lines.forEach { line -> list.addView(TextView(this).apply { text = line.text }) }
                }, { ErrorConsumer().accept(it) })
        }, { ErrorConsumer().accept(it) })
    }
}

/** A card's comments: its comment tab, which marks them read. */
class CardCommentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. On recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CardCommentFragment.newInstance(CardIntent.getCardId(intent))).commit()
        }
    }
}

/** The archived cards, opened from the card list's menu. */
class CardArchiveListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, CardArchiveListFragment()).commit()
        }
    }
}
