/*
 * Presenter for a card's shared-member screen, driving a CardSharedUserView from CardUsers and
 * Cards streams. init stores the card id, fetches the first page of members, subscribes to the
 * local member query that feeds the view, and watches the card's user ids so the view closes once
 * the current user is no longer among them. Scrolling calls calculatePage, which raises
 * currentPage and fetches the next page. Adding members refetches every page loaded so far. init
 * must run before the other calls, since they all read cardId. Every stream is bound until the
 * activity's DESTROY event through untilLifecycleEnd or bindUntilEvent.
 */
package com.syvavia.card.presenter

import com.syvavia.App.RealmLogger
import com.syvavia.Models.RealmString
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.data.repository.CardUsers
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.view.CardSharedUserView
import com.syvavia.common.presenter.BasePresenter
import com.syvavia.common.rx.EmptyConsumer
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.realm.CardDBGetter
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.manageFlowableSubscriptions
import com.syvavia.rxlifecycle.extension.removeFlowableSubscription
import com.google.common.base.Objects
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.realm.RealmList
import io.realm.RealmResults

class CardSharedUserPresenter(view: CardSharedUserView, lifecycleProvider: LifecycleProvider<ActivityEvent>) :
    BasePresenter<CardSharedUserView, ActivityEvent>(view, lifecycleProvider) {

    /**
     * Set only by init and null before it.
     */
    private var cardId: String? = null
    /**
     * Highest page requested so far; calculatePage only ever raises it.
     */
    private var currentPage: Int = 0


    fun init(cardId: String) {
        this.cardId = cardId
        load()
        subscribeCardUsers()
        subscribeCurrentUserAccessibility()
    }

    fun removeMembers(userIds: Array<String>) {
        view.showProgressDialog()
        // On success the view leaves its member-editing mode.
        CardUsers.removeMember(cardId, userIds)
            .observeOn(AndroidSchedulers.mainThread())
            .untilLifecycleEnd()
            .subscribe({
                view.setMemberEditable(false)
                view.dismissProgressDialog()
            }, {
                view.dismissProgressDialog()
                ErrorConsumer().accept(it)
            })
    }

    /**
     * Once the server accepts them, the pages loaded so far are fetched again, which brings the
     * added members into the list wherever they sort.
     */
    fun addMembers(userIds: Array<String>) {
        view.showProgressDialog()
        CardUsers.addMember(cardId, userIds)
            .flatMap { CardUsers.fetchByCardId(cardId, 0, (currentPage + 1) * PAGE_SIZE) }
            .observeOn(AndroidSchedulers.mainThread())
            .untilLifecycleEnd()
            .subscribe({
                view.dismissProgressDialog()
            }, {
                view.dismissProgressDialog()
                ErrorConsumer().accept(it)
            })
    }

    fun onResume() {
        load()
    }

    fun calculatePage(lastItemPosition: Int) {
        // Worked example with PAGE_SIZE 20: position 25 gives 1, then 2 because 25 > 20; position
        // 20 gives 1 and stays 1; position 15 gives 0.
        var page = lastItemPosition / PAGE_SIZE
        if (lastItemPosition > PAGE_SIZE) {
            page++
        }

        // Scrolling back to an earlier page triggers no fetch.
        if (page > currentPage) {
            currentPage = page
            load()
        }
    }

    fun onUserClick(userId: String) {
        CardDBGetter.with()
            ._idEqualTo(cardId)
            .getAsync(RealmLogger.getInstance())
            .filter { cardDB: CardDB -> userId != EkoSharedPreferencesSingleWrapper.myUserId() }
            .doOnNext { cardDB -> view.addOrRemoveUser(userId) }
            .untilLifecycleEnd()
            .subscribe()
    }

    private fun subscribeCardUsers() {
        CardUsers.getByCardId(cardId)
            .untilLifecycleEnd()
            .subscribe(Consumer<RealmResults<CardUserDB>> { response ->
                val list = RealmLogger.getInstance().copyFromRealm(response)
                view.presentSharedUsers(list)
            }, ErrorConsumer())
    }

    private fun subscribeCurrentUserAccessibility() {
        // Throws if init has not set cardId.
        Cards.query(cardId!!)
            .map { card: CardDB -> card.userIds }
            .map { response: RealmList<RealmString> ->
                val myUserId = EkoSharedPreferencesSingleWrapper.myUserId()
                var allowEdit = false
                // Checks every id, and the result is true if any one matches the current user.
                for (id in response) {
                    if (Objects.equal(myUserId, id.value)) {
                        allowEdit = true
                    }
                }
                allowEdit
            }
            .bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
            .subscribe(Consumer<Boolean> { isEditable ->
                if (isEditable == false) {
                    view.terminateView()
                }
            }, ErrorConsumer())
    }

    private fun load() {
        // Fetches one page, for example currentPage 1 gives offset 20, limit 20; the result is
        // ignored here and reaches the view only through the query in subscribeCardUsers.
        CardUsers.fetchByCardId(cardId, currentPage * PAGE_SIZE, PAGE_SIZE)
            .untilLifecycleEnd()
            .subscribe(EmptyConsumer(), ErrorConsumer())
    }

    // Binds the stream until the activity is destroyed and tracks its subscription.
    private fun <T> Flowable<T>.untilLifecycleEnd(uniqueId: String? = null): Flowable<T> =
        bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
            .doOnSubscribe { manageFlowableSubscriptions(it, uniqueId) }
            .doOnCancel { removeFlowableSubscription(uniqueId) }
            .doOnTerminate { removeFlowableSubscription(uniqueId) }

    companion object {

        /**
         * Items per page, used for both fetch offsets and limits.
         */
        private val PAGE_SIZE = 20
    }
}
