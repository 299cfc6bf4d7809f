/*
 * Defines the card-list screens' contracts and their presenters. CardListBasePresenter loads card
 * ids and the unread count into the view, and it opens a card only after fetching it. The two
 * subclasses add archive, unarchive and pin actions, and each reruns the base load once its change
 * completes. View calls run on the Android main thread, and errors go to ErrorConsumer.
 */
package com.syvavia.card.presenter

import com.syvavia.card.domain.ArchiveAllCardsUseCase
import com.syvavia.card.domain.ArchiveCardsUseCase
import com.syvavia.card.domain.PinCardUseCase
import com.syvavia.realm.CardDBGetter
import io.reactivex.Completable
import com.syvavia.card.domain.fetchcard.FetchCardUseCase
import com.syvavia.card.domain.getallcard.GetAllCardUseCase
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase
import com.syvavia.card.model.CardSortFilterOption
import com.syvavia.card.model.cardquery.CardQueryOption
import com.syvavia.rx.ErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers

interface CardListBaseContract {
    interface View {
        fun showCards(cardIds: List<String>)
        fun showUnreadCount(count: Int)
        fun openCard(cardId: String)
    }

    interface Presenter {
        fun onViewCreated()
        fun onCardClick(cardId: String)
    }
}

interface CardListContract {
    interface Presenter {
        fun onArchiveClick(cardId: String)
        fun onPinClick(cardId: String)
    }
}

interface CardArchiveListContract {
    interface Presenter {
        fun onUnarchiveClick(cardId: String)
        fun onUnarchiveAllClick()
    }
}

/** The first page of cards matching [option], then the unread badge; a tapped card is fetched before it opens. */
open class CardListBasePresenter(
    private val view: CardListBaseContract.View,
    private val option: CardSortFilterOption,
    private val getAllCard: GetAllCardUseCase,
    private val fetchCard: FetchCardUseCase,
    private val getUnreadCount: GetCardUnreadCountUseCase
) : CardListBaseContract.Presenter {

    override fun onViewCreated() {
        // The 0 and PAGE arguments fix the request to the first page of 20. Every reload after a
        // change repeats this same query, so no later page is requested here.
        getAllCard.execute(CardQueryOption(option.cardQueryFilter.getName(), option.cardQuerySort.getName(), 0, PAGE, option.isArchived, null))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ view.showCards(it) }, ErrorConsumer())
        // The unread count is a separate subscription, so it can reach the view before or after
        // the card ids.
        getUnreadCount.execute().observeOn(AndroidSchedulers.mainThread()).subscribe({ view.showUnreadCount(it) }, ErrorConsumer())
    }

    override fun onCardClick(cardId: String) {
        // The card opens only when the fetch succeeds. A failed fetch calls no view method and
        // goes to ErrorConsumer.
        fetchCard.execute(cardId).observeOn(AndroidSchedulers.mainThread()).subscribe({ view.openCard(cardId) }, ErrorConsumer())
    }

    /**
     * Wraps the one id in a single-element array, so each call archives or unarchives exactly one
     * card, then reloads.
     */
    protected fun setArchived(cardId: String, archive: Boolean, archiveCards: ArchiveCardsUseCase) = reloadAfter(archiveCards.execute(arrayOf(cardId), archive))

    protected fun reloadAfter(change: Completable) {
        // On completion, the first page and the unread count are requested again through
        // onViewCreated. A failed change skips the reload.
        change.observeOn(AndroidSchedulers.mainThread()).subscribe({ onViewCreated() }, ErrorConsumer())
    }

    private companion object {
        const val PAGE = 20
    }
}

class CardListPresenter(
    view: CardListBaseContract.View, getAllCard: GetAllCardUseCase, fetchCard: FetchCardUseCase,
    getUnreadCount: GetCardUnreadCountUseCase, private val archiveCards: ArchiveCardsUseCase, private val pinCard: PinCardUseCase
) : CardListBasePresenter(view, CardSortFilterOption.DEFAULT, getAllCard, fetchCard, getUnreadCount), CardListContract.Presenter {
    override fun onArchiveClick(cardId: String) = setArchived(cardId, true, archiveCards)

    /**
     * The new pin state is the inverse of the stored isFavorited. A favorited card is sent false,
     * while an unfavorited card, a null flag or a card missing from the database is sent true.
     */
    override fun onPinClick(cardId: String) = reloadAfter(pinCard.execute(cardId, CardDBGetter.with()._idEqualTo(cardId).get()?.isFavorited != true))
}

/**
 * The option copies ARCHIVE_DEFAULT's filter and sort into a new object before setting isArchived.
 * This way the flag reaches the query while ARCHIVE_DEFAULT itself stays untouched.
 */
class CardArchiveListPresenter(
    view: CardListBaseContract.View, getAllCard: GetAllCardUseCase, fetchCard: FetchCardUseCase,
    getUnreadCount: GetCardUnreadCountUseCase, private val archiveCards: ArchiveCardsUseCase, private val archiveAllCards: ArchiveAllCardsUseCase
) : CardListBasePresenter(view, CardSortFilterOption(CardSortFilterOption.ARCHIVE_DEFAULT.cardQueryFilter, CardSortFilterOption.ARCHIVE_DEFAULT.cardQuerySort).apply { isArchived = true }, getAllCard, fetchCard, getUnreadCount),
    CardArchiveListContract.Presenter {
    override fun onUnarchiveClick(cardId: String) = setArchived(cardId, false, archiveCards)

    // Passes an empty id array with false to the archive-all use case, then reloads once it
    // completes.
    override fun onUnarchiveAllClick() = reloadAfter(archiveAllCards.execute(emptyArray(), false))
}
