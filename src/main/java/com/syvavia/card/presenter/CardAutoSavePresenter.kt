/*
 * Presenter for a card screen that keeps a card synced in the background and applies user edits
 * through remote calls. On init it fetches the card when no local copy exists, starts a
 * CardSyncEngine, marks the card read whenever its last activity changes, and checks whether the
 * user may update the card. Users who may update it get a lock watcher that decides whether
 * another device or user is editing. If so, sync is paused, the card is refetched, a recheck is
 * timed for lock expiry and the editor's name is shown. Priority, status, due date and favourite
 * changes all go through Cards remote calls that share one error dialog consumer.
 */
package com.syvavia.card.presenter

import android.util.Log

import com.syvavia.App.RealmLogger
import com.syvavia.Models.RealmString
import com.syvavia.Models.UserDB
import com.syvavia.api.EkoClientProperties
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.CardUsers
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.CardStatus
import com.syvavia.card.model.ComponentType
import com.syvavia.card.syncengine.CardLocker
import com.syvavia.card.syncengine.CardSyncEngine
import com.syvavia.card.view.CardAutoSaveView
import com.syvavia.cards.model.permission.model.Action
import com.syvavia.cards.model.permission.model.Possession
import com.syvavia.cards.model.permission.model.Resource
import com.syvavia.common.model.EkoErrorType
import com.syvavia.common.rx.EmptyConsumer
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.realm.CardDBGetter
import com.syvavia.realm.ComponentDBGetter
import com.syvavia.realm.UserDBGetter
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.allowEmpty
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd
import com.google.common.base.Objects
import com.google.common.collect.Lists
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

import java.util.concurrent.TimeUnit

class CardAutoSavePresenter(view: CardAutoSaveView, lifecycleProvider: LifecycleProvider<ActivityEvent>, cardId: String) : CardPresenter<CardAutoSaveView>(view, lifecycleProvider, cardId) {

    /**
     * Created lazily by startAutoSync. pauseAutoSync and stopAutoSync dereference it with !!, so
     * they rely on startAutoSync having run first, which onPresenterInit does before anything else
     * can call them.
     */
    private var cardSyncEngine: CardSyncEngine? = null

    override fun onPresenterInit() {
        super.onPresenterInit()
        validateCardData()
        startAutoSync()
        subscribeCardLastActivity()
        // Only an UPDATE permission on the user's own card enables lock watching. A false result
        // locks the view with no editor name and never subscribes to lock changes.
        cardPermission
                .execute(cardId, Resource.CARD, Action.UPDATE, Possession.OWN)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { cardUpdatable ->
                    if (cardUpdatable) {
                        subscribeCardLockStatus()
                    } else {
                        view.presentLockCard()
                    }
                }
                .untilLifecycleEnd(lifecycleProvider)
                .allowEmpty()
                .subscribe()
    }

    override fun onCardUpdate(cardDB: CardDB) {
        super.onCardUpdate(cardDB)
        // The unread marker needs both an unread comment and hasComment exactly true, so a null
        // hasComment hides it.
        if (!cardDB.isCommentRead == true && cardDB.hasComment == true) {
            view.showCommentUnread()
        } else {
            view.hideCommentUnread()
        }
        // Shared-user permission is checked only once the card counts as created (it has a
        // lastActivity). An empty shared list skips the check rather than denying access.
        if (isCardCreated) {
            if (!cardDB.sharedUserIds.isEmpty()) {
                validateUserPermission(cardDB.sharedUserIds)
            }
        }
    }

    override fun onFirstLoad(cardDB: CardDB) {
        super.onFirstLoad(cardDB)
        // Creator status, server fetches, linked cards and the lock check are skipped on a first
        // load of a card that has no lastActivity yet.
        if (isCardCreated) {
            validateCreatorStatus(cardDB)
            fetchData()
            fetchLinkedCards()
            validateLockStatus()
        }
    }

    public override fun onPrioritySelect(cardPriority: CardPriority) {
        Cards
                .updatePriorityRemote(cardId, cardPriority)
                .untilLifecycleEnd(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        EmptyConsumer<Any>(),
                        cardUpdateErrorConsumer())
    }

    public override fun onStatusSelect() {
        if (isCardCreated) {
            // Only a status of OPEN becomes CLOSED. Any other value, including null or an
            // unrecognised status, becomes OPEN, and the snack bar is told whether the card was
            // just closed.
            val isOpen = Objects.equal(CardStatus.fromApiString(cardDB?.status), CardStatus.OPEN)
            val status = if (isOpen) CardStatus.CLOSED else CardStatus.OPEN

            Cards
                    .updateStatusRemote(cardId, status)
                    .untilLifecycleEnd(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { view.presentCloseStatusSnackBar(isOpen) },
                            cardUpdateErrorConsumer())
        }
    }

    public override fun onDueDateSelect(dueDate: String?) {
        Cards
                .updateDueDateRemote(cardId, dueDate)
                .untilLifecycleEnd(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        EmptyConsumer<Any>(),
                        cardUpdateErrorConsumer())
    }

    public override fun onFavouriteSelect() {
        val cardDB = this.cardDB
        if (cardDB != null) {
            // The requested value is the inverse of the stored flag. Nothing is sent while cardDB
            // is still null.
            val isFavorited = !cardDB.isFavorited
            Cards.updateFavouriteRemote(cardId, isFavorited)
                    .untilLifecycleEnd(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { view.presentFavoriteSnackBar(isFavorited) },
                            cardUpdateErrorConsumer())
        }
    }

    fun onComponentEdit() {
        CardLocker.lock(cardId)
    }

    fun onDestroy() {
        // Marks the card read before shutting the sync engine down.
        markCardRead()
        stopAutoSync()
    }

    fun onAddPeopleItemClick() {
        validateUserCount()
    }

    private fun validateCardData() {
        val card = CardDBGetter.with()._idEqualTo(cardId).get()
        // A missing card or one not flagged isLocal triggers a fetch of the card and its shared
        // users.
        if (card == null || !card.isLocal) {
            fetchData()
        }
    }

    private fun startAutoSync() {
        // Reuses the existing engine, so repeated unlocks restart the same engine instead of
        // creating new ones.
        if (cardSyncEngine == null) {
            cardSyncEngine = CardSyncEngine(cardId)
        }
        cardSyncEngine!!.start()
    }

    private fun pauseAutoSync() {
        cardSyncEngine!!.pause()
    }

    private fun stopAutoSync() {
        cardSyncEngine!!.shutdown()
    }

    private fun validateLockStatus() {
        if (isCardCreated) {
            // The result is ignored; the call is made only for its effect, and errors go to a
            // plain ErrorConsumer.
            Cards
                    .isLocked(cardId)
                    .subscribe(EmptyConsumer<Any>(), ErrorConsumer())
        }
    }

    fun onResume() {
        if (isCardCreated) {
            fetchSharedUsers()
            validateLockStatus()
        }
    }

    fun onReconnected() {
        if (isCardCreated) {
            validateLockStatus()
            // If a pending upload exists the chain emits false without asking about pending sync;
            // otherwise it uses hasPendingSync. first(false) takes the first value, or false if
            // nothing is emitted, and the value is discarded.
            hasPendingUpload()
                    .flatMap { hasPendingUpload -> if (hasPendingUpload) Flowable.just(false) else hasPendingSync() }
                    .first(false)
                    .subscribe({ }, ErrorConsumer())
        }
    }

    private fun validateCreatorStatus(cardDB: CardDB) {
        // Only when the current user created the card does the loading view get hidden here.
        if (cardDB.creatorId == EkoSharedPreferencesSingleWrapper.myUserId()) {
            view.presentLoadingView(false)
        }
    }

    private fun fetchData() {
        fetchCard()
        fetchSharedUsers()
    }

    private fun fetchCard() {
        Cards
                .fetchAndMarkRead(cardId)
                .untilLifecycleEnd(lifecycleProvider)
                .subscribe({ view.presentLoadingView(false) }, cardErrorConsumer())
    }

    private fun fetchSharedUsers() {
        CardUsers
                .fetchByCardId(cardId, 0, 5)
                .untilLifecycleEnd(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyConsumer<Any>(), cardErrorConsumer())
    }

    private fun subscribeCardLockStatus() {
        // Re-evaluates only when lockUntil changes. validateEditingUser emits nothing when this
        // device holds the card, so presentLockCard runs only with another editor's display name.
        Cards
                .query(cardId)
                .untilLifecycleEnd(lifecycleProvider)
                .distinctUntilChanged(distinctLockUntil())
                .flatMap(validateEditingUser())
                .map { userDB -> userDB.displayName }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    Log.e("LOCKCARDS", s)
                    view.presentLockCard(s)
                }, ErrorConsumer())
    }

    private fun startLockStatusValidationTimer(expiresIn: Long) {
        // Fires once on the main thread after expiresIn milliseconds, for example 30000 gives a
        // recheck after 30 seconds. ignoreElements means the completion callback, not the tick,
        // calls validateLockStatus.
        Flowable.timer(expiresIn, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .untilLifecycleEnd(lifecycleProvider, javaClass.simpleName)
                .ignoreElements()
                .subscribe({ this.validateLockStatus() }, ErrorConsumer())
    }

    private fun validateUserPermission(sharedUserIds: RealmList<RealmString>) {
        var contain = false
        // Scans the whole list; any entry equal to the current user id grants access.
        // Objects.equal tolerates null values.
        for (sharedIds in sharedUserIds) {
            if (Objects.equal(sharedIds.value, EkoSharedPreferencesSingleWrapper.myUserId())) {
                contain = true
            }
        }
        if (!contain) {
            view.presentErrorDialog(EkoErrorType.CARD_PERMISSION_DENIED)
        }
    }

    private fun distinctLockUntil(): Function<CardDB, Long> {
        // Key for distinctUntilChanged in the lock watcher.
        return Function { cardDB -> cardDB.lockUntil }
    }

    private fun validateEditingUser(): Function<CardDB, Flowable<UserDB>> {
        return object : Function<CardDB, Flowable<UserDB>> {
            @Throws(Exception::class)
            override fun apply(cardDB: CardDB): Flowable<UserDB> {
                // The card counts as unlocked when both the editor device id and editor user id
                // match this device and user. It also counts as unlocked when there is no editor
                // user at all, for example an empty currentEditorUserId.
                var unlocked = (Objects.equal(cardDB.currentEditorDeviceId, EkoClientProperties().deviceId())
                        && Objects.equal(cardDB.currentEditorUserId, EkoSharedPreferencesSingleWrapper.myUserId()))
                unlocked = unlocked || cardDB.currentEditorUserId.isNullOrEmpty()
                setCardLock(!unlocked)
                if (unlocked) {
                    view.unlockCard()
                    startAutoSync()
                    // Empty so the lock watcher shows nothing for an unlocked card.
                    return Flowable.empty()
                } else {
                    // Locked branch: refetches the card, pauses syncing, and schedules a recheck;
                    // lockExpiresIn must be non-null here.
                    Cards
                            .fetchAndMarkRead(cardId)
                            .subscribe(EmptyConsumer<Any>(), ErrorConsumer())
                    pauseAutoSync()
                    startLockStatusValidationTimer(cardDB.lockExpiresIn!!)
                    // Looks up the editing user's record in Realm so the watcher can map it to a
                    // display name.
                    return UserDBGetter
                            .with()
                            ._idEqualTo(cardDB.currentEditorUserId)
                            .getAsync(RealmLogger.getInstance())
                }
            }
        }
    }

    private fun fetchLinkedCards() {
        val linkedCardComponents = ComponentDBGetter.with()
                .cardIdEqualTo(cardId)
                .typeEqualTo(ComponentType.LINK_CARD.apiString)
                .deleteEqualTo(false)
                .get()
        // Collects distinct linked card ids; components pointing at A, A and B give [A, B]. A
        // component with null data adds null once.
        val ids = Lists.newArrayList<String?>()
        for (componentDB in linkedCardComponents) {
            if (!ids.contains(componentDB.data?.value)) {
                ids.add(componentDB.data?.value)
            }
        }
        Log.e("awk", "getByIds link size : " + ids.size)
        Cards
                .fetchByIds(ids)
                .subscribe({ }, ErrorConsumer())
    }

    private fun subscribeCardLastActivity() {
        // Mapping before distinctUntilChanged means only a new lastActivity value triggers
        // markCardRead, not other field changes.
        Cards
                .query(cardId)
                .map { cardDB -> cardDB.lastActivity }
                .distinctUntilChanged()
                .untilLifecycleEnd(lifecycleProvider)
                .subscribe({ this.markCardRead() }, ErrorConsumer())
    }

    private fun queryComponents(): Flowable<RealmResults<ComponentDB>> {
        return ComponentDBGetter.with()
                .acceptEmpty()
                .cardIdEqualTo(cardId)
                .deleteEqualTo(false)
                .sortByIndex(Sort.ASCENDING)
                .getAsync(RealmLogger.getInstance())
    }

    private fun markCardRead() {
        if (isCardCreated) {
            Cards
                    .markRead(cardId)
                    .untilLifecycleEnd(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyConsumer<Any>(), cardErrorConsumer())
        }
    }

    /**
     * A card counts as created only when it is loaded and has a lastActivity value.
     */
    private val isCardCreated: Boolean
        get() = cardDB != null && cardDB?.lastActivity != null

    private fun validateUserCount() {
        // A card with exactly one user opens the add people page, otherwise the share people page
        val userCount = cardDB?.userCount
        // A null user count also falls through to the share people page.
        if (userCount == null || userCount != 1) {
            view.openSharePeoplePage()
        } else {
            view.openAddPeoplePage()
        }
    }

    private fun cardUpdateErrorConsumer(): ErrorConsumer {
        // Runs the base ErrorConsumer handling first, then shows the update error dialog. All four
        // remote update actions use it.
        return object : ErrorConsumer() {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
                super.accept(throwable)
                view.presentUpdateErrorDialog()
            }
        }
    }
}
