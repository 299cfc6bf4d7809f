/*
 * Drives a card draft that is edited only in the local Realm store until the user explicitly
 * creates it on the server. Initialisation subscribes to the card's non-deleted components; each
 * emission recomputes hasContent, which both enables the create button and decides whether leaving
 * needs confirmation. Priority, status, due date and favourite choices are written to the local
 * card only. Creating first checks hasPendingUpload() and warns if it is true; otherwise it
 * soft-deletes components that were not uploaded, reloads the card, builds a data param from
 * uploaded components and calls Cards.createToThread. Failures go to CreateCardErrorConsumer,
 * which reads a nested JSON error to pick a dialog.
 */
package com.syvavia.card.presenter

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.App.RealmLogger
import com.syvavia.Models.UserDB
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.model.CardError
import com.syvavia.card.model.CardMentionOptionParam
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.CardStatus
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.CreateCardDataParam
import com.syvavia.card.model.CreateCardOptionParam
import com.syvavia.card.model.UploadState
import com.syvavia.card.view.CardExplicitSaveView
import com.syvavia.common.json.EkoGsonProvider
import com.syvavia.common.model.EkoErrorType
import com.syvavia.data.user.services.CardUserMentionsRequest
import com.syvavia.realm.CardDBGetter
import com.syvavia.realm.ComponentDBGetter
import com.syvavia.realm.GroupDBGetter
import com.syvavia.rx.BaseObserver
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.allowEmpty
import com.syvavia.rxlifecycle.extension.java.ObservableExtension
import com.syvavia.rxlifecycle.extension.manageFlowableSubscriptions
import com.syvavia.rxlifecycle.extension.removeFlowableSubscription
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd
import com.syvavia.thread_.model.User
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import java.util.Arrays
import java.util.Collections
import org.reactivestreams.Publisher

class CardExplicitSavePresenter(view: CardExplicitSaveView, lifecycleProvider: LifecycleProvider<ActivityEvent>, cardId: String)
    : CardPresenter<CardExplicitSaveView>(view, lifecycleProvider, cardId) {

    /**
     * Holds the latest hasContent result from the component subscription; it stays false until the
     * first emission, so leaving before then finishes the activity without asking.
     */
    private var hasContent = false

    override fun onPresenterInit() {
        super.onPresenterInit()
        view.presentLoadingView(false)
        // This subscription keeps hasContent and the create button in step with component changes
        // until the activity is destroyed.
        subscribeComponents()
    }

    override fun onPrioritySelect(cardPriority: CardPriority) {
        Cards.updatePriorityLocal(cardId, cardPriority)
    }

    override fun onStatusSelect() {
        // cardDB may be null, and then the toggle does nothing.
        cardDB?.let {
            val state = CardStatus.fromApiString(it.status)
            // Any status other than OPEN becomes OPEN: OPEN becomes CLOSED, and CLOSED becomes
            // OPEN.
            val newState = if (state == CardStatus.OPEN) CardStatus.CLOSED else CardStatus.OPEN
            Cards.updateStatusLocal(cardId, newState)
        }
    }

    override fun onDueDateSelect(dueDate: String?) {
        Cards.updateDueDateLocal(cardId, dueDate)
    }

    override fun onFavouriteSelect() {
        // Stores the opposite of the current favourite flag; nothing is written when cardDB is
        // null.
        cardDB?.let { Cards.updateFavouriteLocal(cardId, it.isFavorited.not()) }
    }

    override fun onViewTerminate() {
        // Only a draft with content gets a confirmation dialog.
        if (hasContent) {
            view.presentExitConfirmDialog()
        } else {
            view.finishActivity()
        }
    }

    fun getUsers(selectAll: Boolean, userIds: Array<String>, excludeUserCount: Int) {
        User.getContactUsers(userIds)
                .doOnNext { }
                .bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
                .doOnSubscribe { subscription -> manageFlowableSubscriptions(subscription, null) }
                .doOnCancel { removeFlowableSubscription(null) }
                .doOnTerminate { removeFlowableSubscription(null) }
                .subscribe()
    }

    /**
     * Runs the pending-upload check on a new thread and handles the result on the main thread.
     * True shows a warning and stops; false goes on to createCard. The subscription is bound to
     * DESTROY and released on cancel or termination.
     */
    fun onCreateCardClick(cardId: String, createCardOptionParam: CreateCardOptionParam) {
        hasPendingUpload()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
                .doOnSubscribe { subscription -> manageFlowableSubscriptions(subscription, null) }
                .doOnCancel { removeFlowableSubscription(null) }
                .doOnTerminate { removeFlowableSubscription(null) }
                .subscribe(Consumer<Boolean> { hasPendingUpload ->
                    if (hasPendingUpload) {
                        view.presentPendingUploadWarningDialog()
                    } else {
                        createCard(cardId, createCardOptionParam)
                    }
                }, ErrorConsumer())
    }

    fun createCard(cardId: String, createCardOptionParam: CreateCardOptionParam) {
        view.showProgressDialog()
        // The value from getPendingUpload() is ignored and only starts the chain. Everything up to
        // the network call runs on the io scheduler, in this order: soft-delete unfinished
        // components, load the card, build the params and send them. On success, the progress
        // dialog is dismissed and the activity is finished.
        getPendingUpload().map { clearNotUploadedComponents() }
                .map { CardDBGetter.with()._idEqualTo(cardId).get() }
                .flatMap(executeCreateCard(createCardOptionParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
                .doOnSubscribe { subscription -> manageFlowableSubscriptions(subscription, null) }
                .doOnCancel { removeFlowableSubscription(null) }
                .doOnTerminate { removeFlowableSubscription(null) }
                .subscribe(Consumer {
                    view.dismissProgressDialog()
                    view.finishActivity()
                }, CreateCardErrorConsumer(view))
    }

    private fun executeCreateCard(createCardOptionParam: CreateCardOptionParam): Function<CardDB, Publisher<out Boolean>> {
        return object : Function<CardDB, Publisher<out Boolean>> {
            override fun apply(cardDB: CardDB): Flowable<Boolean> {
                // This writes into the caller's option object, so the favourite flag that is sent
                // is the one stored on the card, not whatever the caller set.
                createCardOptionParam.isFavorited = cardDB.isFavorited
                val param = creteDataParam(cardDB)
                return Cards.createToThread(param, createCardOptionParam)
            }
        }
    }

    fun onMentionRequest(optionObject: CardMentionOptionParam, token: QueryToken?) {
        // A null token is answered at once with an empty suggestion list, and no request is made.
        if (token == null) {
            view.presentMention(SuggestionsResult(token, Collections.emptyList()))
            return
        }
        // The options are sent as JSON along with the token text. The returned users become
        // suggestions for that same token, and the request stops with the lifecycle.
        val options = EkoGsonProvider.get().toJson(optionObject)
        RoboSpice.with(EkoSpiceManager.get())
                .execute(CardUserMentionsRequest()
                        .params(token.tokenString, options))
                .compose(ObservableExtension.untilLifecycleEnd(lifecycleProvider))
                .subscribe(object : BaseObserver<Array<UserDB>>() {
                    override fun onNext(userDBS: Array<UserDB>) {
                        view.presentMention(SuggestionsResult(token, Arrays.asList(*userDBS)))
                    }
                })
    }

    private fun creteDataParam(cardDB: CardDB): CreateCardDataParam {
        // Only components that are UPLOADED and not deleted are sent, ordered by index. Components
        // still uploading are left out.
        val allComponents = ComponentDBGetter.with()
                .cardIdEqualTo(cardId)
                .uploadStatusEqualTo(UploadState.UPLOADED.getApiKey())
                .deleteEqualTo(false)
                .sortByIndex()
                .get()
        val param = CreateCardDataParam()
        param._id = cardId
        param.components = allComponents
        param.dueDate = cardDB.dueDate
        // A null priority on the stored card throws here, and the error reaches
        // CreateCardErrorConsumer through the stream.
        param.priority = cardDB.priority!!
        param.status = cardDB.status
        // threadId and groupId come from the view, not from the card.
        param.threadId = view.threadId
        param.groupId = view.groupId
        return param
    }

    private fun subscribeComponents() {
        queryComponentObservable()
                .map { componentDBS ->
                    hasContent = hasContent(componentDBS)
                    return@map hasContent
                }.bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
                .doOnSubscribe { subscription -> manageFlowableSubscriptions(subscription, null) }
                .doOnCancel { removeFlowableSubscription(null) }
                .doOnTerminate { removeFlowableSubscription(null) }
                .subscribe(Consumer<Boolean> { aBoolean ->
                    view.enableCreateButton(aBoolean)
                }, ErrorConsumer())
    }

    private fun queryComponentObservable(): Flowable<RealmResults<ComponentDB>> {
        // These are this card's non-deleted components in any upload state, delivered
        // asynchronously through getAsync with the Realm logger.
        return ComponentDBGetter.with()
                .acceptEmpty()
                .cardIdEqualTo(cardId)
                .deleteEqualTo(false)
                .getAsync(RealmLogger.getInstance())
    }

    /**
     * Returns true if at least one component counts as content. An immediate-create type counts
     * when its data value is non-empty, even if it is not uploaded. Any other type counts only
     * once it is UPLOADED. For example, an immediate-create component with an empty value plus
     * another component still uploading gives false. The result only ever changes from false to
     * true.
     */
    private fun hasContent(componentDBs: List<ComponentDB>): Boolean {
        var result = false
        for (componentDB in componentDBs) {
            val uploadState = UploadState.fromApiString(componentDB.uploadStatus)
            val type = ComponentType.fromApiString(componentDB.type)
            if (type.isImmediateCreate && componentDB.data?.value?.isNotEmpty() == true) {
                result = true
            }
            if (!type.isImmediateCreate && uploadState == UploadState.UPLOADED) {
                result = true
            }
        }
        return result
    }

    private fun clearNotUploadedComponents() {
        // This is a soft delete: it sets the delete flag on every component of this card whose
        // upload status is not UPLOADED.
        ComponentDBGetter
                .with()
                .cardIdEqualTo(cardId)
                .uploadStatusNotEqualTo(UploadState.UPLOADED.getApiKey())
                .edit().setDelete(true)
                .execute()
    }

    fun preloadUsers(groupId: String) {
        // Reads the group off the main thread, then fetches its users, delivering them on the main
        // thread until the lifecycle ends.
        Single.fromCallable { GroupDBGetter.with()._idEqualTo(groupId).get() }
                .flatMap { groupDB -> User.getGroupUsers(groupDB) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .untilLifecycleEnd(lifecycleProvider)
                .allowEmpty()
                .subscribe(Consumer<List<UserDB>> { list ->
                    val groupDB = GroupDBGetter.with()._idEqualTo(view.groupId).get()
                    if ((groupDB?.userCount ?: 0) == 0) {
                        list.size
                    }
                }, ErrorConsumer())
    }

    /**
     * This consumer runs the base ErrorConsumer handling first and then always dismisses the
     * progress dialog before choosing which error dialog to show.
     */
    private class CreateCardErrorConsumer(val view: CardExplicitSaveView) : ErrorConsumer() {

        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            super.accept(t)
            view.dismissProgressDialog()

            // The server error JSON is expected two causes deep. A missing cause or message gives
            // "", which leads to the generic dialog.
            val errorMessage = t.cause?.cause?.message ?: ""
            val error: CardError

            if (errorMessage != "") {
                // If the message is not valid CardError JSON, the generic dialog is shown and
                // handling stops.
                error = try {
                    EkoGsonProvider.get().fromJson(errorMessage, CardError::class.java)
                } catch (e: Exception) {
                    view.presentCreateErrorDialog()
                    return
                }
                val type = EkoErrorType.fromKeyString(error.ekoCode.toString())

                // Only the user-limit error gets a detailed dialog. For example, refData value 12
                // and max 10 are passed as 12 and 10 along with the type's message resource.
                if (type == EkoErrorType.CARD_USER_EXCEED_LIMIT) {
                    val value = error.refData["value"].asInt
                    val max = error.refData["max"].asInt
                    view.presentExceedUserLimitErrorDialog(type.messageRes, value, max)
                } else {
                    view.presentCreateErrorDialog()
                }
            } else {
                view.presentCreateErrorDialog()
            }
        }
    }


}
