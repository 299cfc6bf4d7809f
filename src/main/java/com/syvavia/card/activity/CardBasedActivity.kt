/*
 * Hosts a card editor screen and serves as the presenter's view, the card context of the component
 * list, the mention suggestion manager and the navigation bar listener. onCreate reads the card id
 * from the launching intent, asks the subclass for a presenter, and adds the toolbar and action
 * menu fragments; once the presenter delivers card data, a ComponentFragment is added with this
 * activity as its context. User actions from buttons, menu items and picker results are forwarded
 * to the presenter, and confirmation dialogs built by the view helper arrive as Rx streams bound
 * to the activity's destroy event. Three fields carry shared state between these paths:
 * focusingComponentId is where inserts and uploads go, requestingContextComponentId is the
 * component waiting for a picker result, and isEditable gates the add buttons.
 */
package com.syvavia.card.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvavia.Models.UserDB
import com.syvavia.card.CardContext
import com.syvavia.card.MentionAdapter
import com.syvavia.card.MentionReceiver
import com.syvavia.card.component.view.CardAttachmentListener
import com.syvavia.card.component.view.TextFieldView
import com.syvavia.card.customview.CardNavigationBar
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.ComponentDataDB
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.data.repository.Components
import com.syvavia.card.fragment.ComponentFragment
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.intent.CardSearchIntent
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.card.model.UploadState
import com.syvavia.card.presenter.CardPresenter
import com.syvavia.card.view.CardBasedView
import com.syvavia.cards.presentation.card.CardActionMenuFragment
import com.syvavia.cards.presentation.card.CardEditingFragment
import com.syvavia.cards.presentation.card.CardOfflineFragment
import com.syvavia.cards.presentation.card.CardToolbarFragment
import com.syvavia.common.dialog.ErrorDialogFragment
import com.syvavia.common.intent.FileProviderIntent
import com.syvavia.common.model.EkoErrorType
import com.syvavia.common.rx.PermissionObserver
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.eko.Fragments.CameraGalleryDialogFragment
import com.syvavia.eko.Fragments.ConfirmDialogFragment
import com.syvavia.eko.R
import com.syvavia.eko.Utils.ImageService
import com.syvavia.eko.Utils.Utilities
import com.syvavia.file.FileManager
import com.syvavia.image.picker.intent.OpenImagePickerIntent
import com.syvavia.network.s.RxSocketConnectionState
import com.syvavia.rx.BaseObserver
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.allowInComplete
import com.syvavia.rxlifecycle.extension.manageCompletableDisposables
import com.syvavia.rxlifecycle.extension.manageFlowableSubscriptions
import com.syvavia.rxlifecycle.extension.removeCompletableDisposable
import com.syvavia.rxlifecycle.extension.removeFlowableSubscription
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Objects
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses supply only the presenter through createPresenter. Every callback from the presenter,
 * the component fragment, the suggestion library and the navigation bar lands on this one
 * instance.
 */
abstract class CardBasedActivity<PRESENTER : CardPresenter<VIEW>?, VIEW : CardBasedView?> : BaseActivity(), CardBasedView, CardContext,
        SuggestionsVisibilityManager, SuggestionsResultListener, MentionReceiver, CardNavigationBar.OnNavigationItemClick {

    /**
     * Stays null until setupData runs in onCreate. insert, hasTextComponentBelow and setupFragment
     * dereference it with !!, so none of them may run before onCreate.
     */
    var presenter: PRESENTER? = null
    /**
     * Built in setupView only when a card id is present. Every use goes through ?., so with no
     * card id the dialogs, navigation and permission requests silently do nothing.
     */
    private var cardBasedActivityViewHelper: CardBasedActivityViewHelper? = null
    /**
     * Gates the text, photo, file and checkbox buttons. It is changed only through
     * enableComponentEdit and disableComponentEdit, and it is read once more when the
     * ComponentFragment is created.
     */
    private var isEditable = false
    /**
     * Taken from the launching intent in setupData, then replaced by the loaded card's id in
     * presentCardData.
     */
    protected var cardId: String? = null
    /**
     * Created once, on the first presentCardData. requestComponentFocus uses !!, so a focus
     * request that arrives before card data would throw.
     */
    private var componentFragment: ComponentFragment? = null
    /**
     * Id of the component whose picker request is pending. requestImage and requestFile compare
     * against it to drop repeat requests, and cancelComponentRequest reports it to the presenter
     * and then clears it.
     */
    private var requestingContextComponentId: String? = ""
    /**
     * Only onReconnected and onDisconnected change it, so it stays false until a reconnect is
     * reported.
     */
    protected var hasConnection = false
    /**
     * Anchor component for new inserts and the target of photo and file uploads.
     * setActiveComponent sets it, and so does componentInsertConsumer for immediately created
     * types.
     */
    private var focusingComponentId = ""
    /**
     * Stored by requestImage together with the requesting component id.
     */
    private var cardAttachmentListener: CardAttachmentListener? = null
    /**
     * Created lazily by getFileManager and reused after that.
     */
    private var fileManager: FileManager? = null

    /**
     * Called once from setupData during onCreate. The result becomes the presenter field.
     */
    abstract fun createPresenter(): PRESENTER?
    override fun getActivityLayoutRes(): Int {
        return R.layout.activity_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connection state changes for this activity are delivered to connectionStateController.
        // The base class's onReconnected and onDisconnected hooks are what update hasConnection.
        RxSocketConnectionState.observe(this, connectionStateController)
        // No support action bar is set here; the toolbar area is filled by CardToolbarFragment in
        // setupFragment.
        setSupportActionBar(null)
        // The order matters. setupView needs cardId to build the view helper, and setupFragment
        // needs the presenter when the intent carries Cards.NO_CARD_ID, so setupData must run
        // first.
        setupData()
        setupView()
        setupFragment()
    }

    /**
     * Request code 69 is the one markUpImages uses, so marked-up images are routed back to image
     * handling together with 18, and with 102 and 103, the camera and gallery results of the dialog
     * opened with base 101. A picked card or text is inserted; any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            18, 69, 102, 103 -> handleImageResult(requestCode, resultCode, data)
            FileProviderIntent.REQUEST_CODE -> handleFileResult(resultCode, data)
            // A card search result is inserted only when it succeeded and carries data. The new
            // component goes after the focused component, with the intent's type and a fresh
            // ComponentDataDB holding the intent's value.
            CardSearchIntent.REQUEST_CODE -> if (resultCode == RESULT_OK && data != null)
                insert(CardSearchIntent.getType(data), focusingComponentId, ComponentDataDB().apply { value = CardSearchIntent.getValue(data) })
        }
    }

    override fun getCardFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun onReconnected() {
        super.onReconnected()
        hasConnection = true
    }

    override fun onDisconnected() {
        super.onDisconnected()
        hasConnection = false
    }

    override fun presentErrorDialog(ekoErrorType: EkoErrorType) {
        val title = getString(ekoErrorType.titleRes)
        val message = getString(ekoErrorType.messageRes)
        presentErrorDialog(title, message)
    }

    override fun presentExitConfirmDialog() {
        // On true, pending uploads are stopped before the helper finishes the activity; on false
        // the screen stays open.
        cardBasedActivityViewHelper?.exitConfirmationDialog?.doOnNext { aBoolean: Boolean ->
            if (aBoolean) {
                presenter?.stopAllPendingUpload()
                finishActivity()
            }
        }?.subscribe()
    }

    override fun presentCardData(cardDB: CardDB) {
        // For a new card, the id loaded here can differ from the one in the launching intent, so
        // both the field and the helper are updated.
        cardId = cardDB._id
        cardBasedActivityViewHelper?.setCardId(cardDB._id)
        dismissProgressDialog()
        // Later deliveries of card data only refresh the id; the component list is added on the
        // first delivery only.
        if (componentFragment == null) {
            createComponentFragment()
        }
    }

    override fun updateSyncState(componentId: String, syncState: SyncState) {
        presenter?.updateSyncState(componentId, syncState)
    }

    override fun updateUploadState(componentId: String, uploadState: UploadState) {
        presenter?.updateUploadState(componentId, uploadState)
    }

    override fun setActiveComponent(componentId: String) {
        focusingComponentId = componentId
    }

    override fun insert(componentType: ComponentType, previousComponentId: String?, componentData: ComponentDataDB?) {
        // The new component's id is emitted on the main thread and the stream is bound to DESTROY.
        // The subscription is registered on subscribe and dropped on cancel or terminate. Each id
        // goes to componentInsertConsumer, and errors go to ErrorConsumer.
        presenter!!.insert(componentType, previousComponentId, componentData)
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                .doOnCancel { removeFlowableSubscription(null) }
                .doOnTerminate { removeFlowableSubscription(null) }
                .subscribe(componentInsertConsumer(componentType), ErrorConsumer())
    }

    override fun updateComponent(componentId: String?, componentData: ComponentDataDB?, newType: ComponentType?) {
        presenter?.updateComponent(componentId, componentData, newType)
    }

    override fun updateComponent(componentId: String, componentData: ComponentDataDB) {
        presenter?.updateComponent(componentId, componentData)
    }

    override fun updateComponentLocally(componentId: String?, componentData: ComponentDataDB?) {
        presenter?.updateComponentLocally(componentId, componentData)
    }

    override fun deleteComponent(componentId: String) {
        presenter?.deleteComponent(componentId)
    }

    override fun requestImage(componentId: String?, listener: CardAttachmentListener?) {
        // A repeat request for the component already waiting is ignored. For example, two taps
        // from component "a" open the camera/gallery dialog once. A request from "b" while "a"
        // waits replaces it, and cancelComponentRequest clears the pending id so "a" can ask
        // again.
        if (!Objects.equal(requestingContextComponentId, componentId)) {
            requestingContextComponentId = componentId
            cardAttachmentListener = listener
            openCameraGallery()
        }
    }

    override fun requestFile(componentId: String) {
        // Same duplicate guard as requestImage. Unlike onFileComponentButtonClick, this path opens
        // the picker without requesting permissions first.
        if (!Objects.equal(requestingContextComponentId, componentId)) {
            requestingContextComponentId = componentId
            openFilePicker()
        }
    }

    override fun hasTextComponentBelow(componentId: String): Flowable<Boolean> {
        // Uses !!, so it must not be called before onCreate has created the presenter.
        return presenter!!.hasTextComponentBelow(componentId)
    }

    override fun getSuggestionsVisibilityManager(): SuggestionsVisibilityManager {
        // The activity itself shows and hides suggestions_view, so it is its own visibility
        // manager.
        return this
    }

    override fun terminateView() {
        // Back presses, the dismiss item and error dialogs all end here. The presenter decides
        // what happens next instead of the activity finishing directly.
        presenter?.onViewTerminate()
    }

    override fun finishActivity() {
        cardBasedActivityViewHelper?.finish()
    }

    override fun onDismissItemClick() {
        terminateView()
    }

    override fun onAddPeopleItemClick() {
        openSharedPeopleActivity()
    }

    override fun onCommentItemClick() {
        cardBasedActivityViewHelper?.openCardCommentActivity()
    }

    override fun onActivityLogItemClick() {
        cardBasedActivityViewHelper?.openLogActivity()
    }

    override fun onDueDateItemClick() {
        // The helper's dialog stream is converted to RxJava 2 so it can be bound to DESTROY and
        // registered, then back to RxJava 1 for doOnNext. Each selected date string goes to the
        // presenter. The priority, status and delete items follow the same pattern.
        cardBasedActivityViewHelper?.timeDialog?.let { timeDialog ->
            RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(timeDialog)
                    .bindUntilEvent(this, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                    .doOnCancel { removeFlowableSubscription(null) }
                    .doOnTerminate { removeFlowableSubscription(null) })
                    .doOnNext { dueDate: String? -> presenter?.onDueDateSelect(dueDate) }
                    .subscribe()
        }
    }

    override fun onPriorityItemClick() {
        cardBasedActivityViewHelper?.priorityDialog?.let { priorityDialog ->
            RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(priorityDialog)
                    .bindUntilEvent(this, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                    .doOnCancel { removeFlowableSubscription(null) }
                    .doOnTerminate { removeFlowableSubscription(null) })
                    .doOnNext { priority: CardPriority -> presenter?.onPrioritySelect(priority) }
                    .subscribe()
        }
    }

    override fun onFavoriteItemClick() {
        presenter?.onFavouriteSelect()
    }

    override fun onCardStatusItemClick() {
        cardBasedActivityViewHelper?.changeStatusDialog?.let { changeStatusDialog ->
            RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(changeStatusDialog)
                    .bindUntilEvent(this, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                    .doOnCancel { removeFlowableSubscription(null) }
                    .doOnTerminate { removeFlowableSubscription(null) })
                    .doOnNext { presenter?.onStatusSelect() }
                    .subscribe()
        }
    }

    override fun onDeleteItemClick() {
        cardBasedActivityViewHelper?.deleteCardDialog?.let { deleteCardDialog ->
            RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(deleteCardDialog)
                    .bindUntilEvent(this, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                    .doOnCancel { removeFlowableSubscription(null) }
                    .doOnTerminate { removeFlowableSubscription(null) })
                    .doOnNext { presenter?.deleteCard() }
                    .subscribe()
        }
    }

    override fun setPriority(priority: CardPriority) {
        // Clearing a priority needs confirmation, while any other value is applied at once. For
        // example, setPriority(NONE) shows deletePriorityDialog and applies NONE only on emission.
        if (priority == CardPriority.NONE) {
            cardBasedActivityViewHelper?.deletePriorityDialog?.let { deletePriorityDialog ->
                RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(deletePriorityDialog)
                        .bindUntilEvent(this, ActivityEvent.DESTROY)
                        .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                        .doOnCancel { removeFlowableSubscription(null) }
                        .doOnTerminate { removeFlowableSubscription(null) })
                        .doOnNext { presenter?.onPrioritySelect(CardPriority.NONE) }
                        .subscribe()
            }
        } else {
            presenter?.onPrioritySelect(priority)
        }
    }

    override fun setDueDate(dueDate: String?) {
        // A null date means the due date is being removed, so it goes through deleteDueDateDialog
        // first. A non-null date is forwarded directly.
        if (dueDate == null) {
            cardBasedActivityViewHelper?.deleteDueDateDialog?.let { deleteDueDateDialog ->
                RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(deleteDueDateDialog)
                        .bindUntilEvent(this, ActivityEvent.DESTROY)
                        .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                        .doOnCancel { removeFlowableSubscription(null) }
                        .doOnTerminate { removeFlowableSubscription(null) })
                        .doOnNext { presenter?.onDueDateSelect(null) }
                        .subscribe()
            }
        } else {
            presenter?.onDueDateSelect(dueDate)
        }
    }

    override fun requestMentions(view: TextFieldView, cardId: String, token: QueryToken?) {
        if (token == null) {
            // A null token yields an empty result. Its size is 0, so onReceiveSuggestionsResult
            // hides the list.
            onMentionReceived(view, SuggestionsResult(token, emptyList()))
        } else {
            presenter?.requestMention(token)?.let { mentions ->
                RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(mentions)
                        .bindUntilEvent(this, ActivityEvent.DESTROY)
                        .doOnSubscribe { manageFlowableSubscriptions(it, null) }
                        .doOnCancel { removeFlowableSubscription(null) }
                        .doOnTerminate { removeFlowableSubscription(null) })
                        .subscribe(object : BaseObserver<Array<UserDB>>() {
                            override fun onNext(userDBS: Array<UserDB>) {
                                // The presenter's array is spread into a list, and the token is
                                // kept with it so the adapter gets the matching query.
                                onMentionReceived(view, SuggestionsResult(token, listOf(*userDBS)))
                            }
                        })
            }
        }
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // The list is visible only when there is at least one suggestion; a null list also hides
        // it.
        displaySuggestions(result.suggestions != null && result.suggestions.size > 0)
    }

    override fun displaySuggestions(display: Boolean) {
        if (display) findViewById<View>(R.id.suggestions_view).visibility = View.VISIBLE else findViewById<View>(R.id.suggestions_view).visibility = View.GONE
    }

    override fun isDisplayingSuggestions(): Boolean {
        return findViewById<View>(R.id.suggestions_view).visibility == View.VISIBLE
    }

    override fun onMentionReceived(view: TextFieldView, result: SuggestionsResult) {
        val adapter = MentionAdapter(this, view, result)
        // swapAdapter with true recycles the old rows before the new adapter's rows are bound.
        // After that, visibility follows the new result.
        findViewById<RecyclerView>(R.id.suggestions_view).swapAdapter(adapter, true)
        onReceiveSuggestionsResult(result, "mentions")
    }

    /**
     * Intentionally empty for this activity.
     */
    override fun onComponentEdit() {}
    override fun presentLoadingView(show: Boolean) {
        findViewById<View>(R.id.card_loading_view).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun presentErrorDialog(title: String, message: String) {
        // When the error dialog completes, terminateView is called, so dismissing any error dialog
        // hands control to the presenter to end the screen.
        cardBasedActivityViewHelper?.
        getErrorDialog(title, message)
                ?.bindUntilEvent(this, ActivityEvent.DESTROY)
                ?.doOnSubscribe { manageCompletableDisposables(it, null) }
                ?.doOnDispose { removeCompletableDisposable(null) }
                ?.doOnTerminate { removeCompletableDisposable(null) }
                ?.allowInComplete()
                ?.subscribe { terminateView() }
    }

    override fun presentImageExceedLimitDialog() {
        ErrorDialogFragment
                .builder().setText(resources.getString(R.string.card_image_exceed_limit))
                .build().showWithCommitAllowingStateLoss(supportFragmentManager)
    }

    override fun requestComponentFocus(componentId: String) {
        // Requires componentFragment, which exists only after presentCardData.
        componentFragment!!.requestComponentFocus(componentId)
    }

    override fun saveImage(imageKey: String?) {
        // The image is saved only after the helper's permission request is granted.
        // PermissionObserver is anchored to root_view, and the FileManager is created on first
        // use.
        cardBasedActivityViewHelper?.
        grantNeededPermissions()
                ?.subscribe(object : PermissionObserver(this, findViewById<RelativeLayout>(R.id.root_view)) {
                    override fun onGrant() {
                        getFileManager().saveImage(imageKey)
                    }
                })
    }

    override fun removeSubComponents(parentComponentId: String, subComponentIds: List<String>?) {
        // Runs only with a known card and at least one id to remove.
        if (cardId != null && subComponentIds != null && subComponentIds.isNotEmpty()) {
            // The subcomponents of the parent are counted first. With more than one, only the
            // listed ids are removed remotely; with one or none, the whole parent component is
            // deleted. For example, removing one of three checkbox items keeps the parent, but
            // removing the only one deletes it.
            val countSubComponents = countSubcomponents(parentComponentId).flatMapCompletable { count: Long ->
                if (count > 1) Components.remoteRemoveSubComponents(cardId!!, parentComponentId, subComponentIds) else Components.delete(cardId, parentComponentId).ignoreElements()
            }
            // The count and removal run on the io scheduler and finish on the main thread. The
            // Completable is registered with the lifecycle helpers and bound to DESTROY, and
            // errors go to ErrorConsumer.
            countSubComponents
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilEvent(this, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageCompletableDisposables(it, null) }
                    .doOnDispose { removeCompletableDisposable(null) }
                    .doOnTerminate { removeCompletableDisposable(null) }
                    .allowInComplete()
                    .subscribe(Action { }, ErrorConsumer())
        }
    }

    override fun onBackPressed() {
        // super is not called; the presenter decides through terminateView whether to finish.
        terminateView()
    }

    open fun onTextComponentButtonClick() {
        // This early return, and those in the three buttons below, do nothing while editing is
        // disabled.
        if (!isEditable) return
        // Opens the link card screen without auto save, anchored at the focused component. It is
        // open so subclasses can change the behaviour.
        openLinkCardActivity(false)
    }

    fun onPhotoComponentButtonClick() {
        if (!isEditable) return
        openCameraGallery()
    }

    fun onFileComponentButtonClick() {
        if (!isEditable) return
        // The keyboard is hidden before the permission prompt. The file picker opens only after
        // the permissions are granted.
        Utilities.hideKeyboard(currentFocus)
        cardBasedActivityViewHelper?.
        grantNeededPermissions()
                ?.subscribe(object : PermissionObserver(this, findViewById<RelativeLayout>(R.id.root_view)) {
                    override fun onGrant() {
                        openFilePicker()
                    }
                })
    }

    fun onCheckboxButtonClick() {
        if (!isEditable) return
        // The checkbox is inserted after the focused component with no initial data.
        insert(ComponentType.CHECKBOX, focusingComponentId, null)
    }

    internal fun presentOfflineFragment() {
        // The tag check keeps at most one offline fragment in the action menu container.
        if (supportFragmentManager.findFragmentByTag("offline_tag") != null) return
        supportFragmentManager.beginTransaction()
                .add(com.ekocustom.cppc.R.id.card_action_menu_fragment, CardOfflineFragment(), "offline_tag").commit()
    }

    internal fun removeOfflineFragment() {
        // Nothing is committed when no offline fragment is present.
        val offlineFragment = supportFragmentManager.findFragmentByTag("offline_tag")
        offlineFragment
                ?.let {
                    supportFragmentManager.beginTransaction()
                            .remove(offlineFragment)
                            .commit()
                }
    }

    internal fun presentLockFragment(username: String) {
        // At most one editing fragment is shown. The username of the lock holder is passed through
        // its "username" argument.
        if (supportFragmentManager.findFragmentByTag("editing_tag") != null) return
        val editingFragment = CardEditingFragment()
        val bundle = Bundle()
        bundle.putString("username", username)
        editingFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(com.ekocustom.cppc.R.id.card_action_menu_fragment, editingFragment, "editing_tag").commit()
    }

    internal fun removeLockFragment() {
        val editingFragment = supportFragmentManager.findFragmentByTag("editing_tag")
        editingFragment
                ?.let { supportFragmentManager.beginTransaction().remove(editingFragment).commit() }
    }

    protected fun enableComponentEdit() {
        // The fragment is updated only if it exists. If it does not yet exist,
        // createComponentFragment passes the current flag to newInstance.
        isEditable = true
        componentFragment?.enableEditMode(true)
    }

    protected fun disableComponentEdit() {
        isEditable = false
        componentFragment?.enableEditMode(false)
    }

    protected open fun openLinkCardActivity(autoSave: Boolean) {
        cardBasedActivityViewHelper?.openLinkCardActivity(autoSave, focusingComponentId)
    }

    protected open fun openSharedPeopleActivity() {
        cardBasedActivityViewHelper?.openSharedPeopleActivity()
    }

    private fun setupData() {
        // cardId must be set before createPresenter, because subclasses may read it there.
        cardId = CardIntent.getCardId(intent)
        presenter = createPresenter()
    }

    private fun setupView() {
        val recyclerView = findViewById<RecyclerView>(R.id.suggestions_view)
        // The suggestion list scrolls vertically in normal order.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        val id = cardId
        if (id != null) {
            cardBasedActivityViewHelper = CardBasedActivityViewHelper(this, id)
        }
    }

    private fun setupFragment() {
        val bundle = Bundle()
        // When the intent carries Cards.NO_CARD_ID, the presenter's newCardId is used instead.
        // Both fragments receive that id through the same "card_id" bundle.
        val id = if (Objects.equal(cardId, Cards.NO_CARD_ID)) presenter!!.newCardId else cardId
        bundle.putString("card_id", id)
        val cardToolbarFragment = CardToolbarFragment()
        cardToolbarFragment.arguments = bundle
        supportFragmentManager
                .beginTransaction()
                .add(R.id.card_toolbar_fragment, cardToolbarFragment)
                .commit()
        val cardActionMenuFragment = CardActionMenuFragment()
        cardActionMenuFragment.arguments = bundle
        supportFragmentManager
                .beginTransaction()
                .add(com.ekocustom.cppc.R.id.card_action_menu_fragment, cardActionMenuFragment)
                .commit()
    }

    private fun createComponentFragment() {
        // cardId is non-null here because presentCardData has just set it.
        val fragment = ComponentFragment.newInstance(cardId!!, isEditable)

        componentFragment = fragment
        // The card context is attached before the fragment is committed, so it is in place when
        // the fragment attaches.
        fragment.setCardContext(this)

        supportFragmentManager
                .beginTransaction()
                .add(R.id.component_fragment_container, fragment)
                .commit()
    }

    private fun openFilePicker() {
        startActivityForResult(FileProviderIntent.create(), FileProviderIntent.REQUEST_CODE)
    }

    private fun openCameraGallery() {
        // The dialog is opened with base request code 101. Declining clears the pending request so
        // the same component may ask again.
        CameraGalleryDialogFragment
                .newInstance(object : ConfirmDialogFragment.ConfirmDialogCallback() {
                    override fun run(doConfirm: Boolean) {
                        if (!doConfirm) {
                            cancelComponentRequest()
                        }
                    }
                }, 101)
                .show(supportFragmentManager.beginTransaction(),
                        "com.syvavia.eko.CAMERA_GALLERY_DIALOG")
    }

    private fun handleImageResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On success, a picker result in the data is uploaded to the focused component. Without
        // one, the last camera image is sent to markup, whose result returns here under code 69.
        // For example, a camera capture goes to markup, and markup's picker result is then
        // uploaded. Any other case cancels the request.
        if (resultCode == RESULT_OK) {
            if (data != null && OpenImagePickerIntent.getResult(data) != null) {
                val result = OpenImagePickerIntent.getResult(data)
                presenter?.uploadPhotos(result, focusingComponentId)
            } else {
                if (ImageService.lastCameraImageUri != null) {
                    val imageUri = ImageService.lastCameraImageUri
                    markUpImages(imageUri!!)
                } else {
                    cancelComponentRequest()
                }
            }
        } else {
            cancelComponentRequest()
        }
    }

    private fun markUpImages(imageUri: Uri) {
        startActivityForResult(OpenImagePickerIntent(this, imageUri), 69)
    }

    private fun handleFileResult(resultCode: Int, data: Intent?) {
        // A successful result without data changes nothing; a failed or cancelled pick clears the
        // pending request.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val fileObject = FileProviderIntent.getUri(data)
                presenter?.uploadFile(fileObject, focusingComponentId)
            }
        } else {
            cancelComponentRequest()
        }
    }

    private fun cropImage(requestCode: Int, data: Intent?) {
        // When ImageService.isPESDKCompatible is false, the image uri is wrapped as
        // MediaStore.EXTRA_OUTPUT and passed straight to handleImageResult as a success under code
        // 101.
        if (!ImageService.isPESDKCompatible()) {
            val intent = Intent()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageService.getImageUri(101, data))
            handleImageResult(101, RESULT_OK, intent)
            return
        }
        val imageUri: Uri?
        imageUri = when (requestCode) {
            18 -> ImageService.lastCameraImageUri
            19 -> ImageService.getImageUri(requestCode, data)
            else -> null
        }
        if (imageUri != null) {
            ImageService.cropImage(this, null, imageUri, ImageService.AspectRatio.any(), requestCode)
        }
    }

    private fun cancelComponentRequest() {
        // The presenter is told which component's request ended before the id is cleared. After
        // that, requestImage and requestFile accept any component again.
        presenter?.onComponentCancelRequest(requestingContextComponentId)
        requestingContextComponentId = null
    }

    private fun componentInsertConsumer(componentType: ComponentType): Consumer<String> {
        return object : Consumer<String> {
            @Throws(Exception::class)
            override fun accept(componentId: String) {
                // For types created immediately, focus moves to the new component so the next
                // insert follows it. Focus is requested for every inserted type.
                if (componentType.isImmediateCreate) {
                    focusingComponentId = componentId
                }
                requestComponentFocus(componentId)
            }
        }
    }

    private fun hasShownErrorDialog(): Boolean {
        // Returns true if any attached fragment is an ErrorDialogFragment.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is ErrorDialogFragment) {
                return true
            }
        }
        return false
    }

    private fun legacyAddPhotoComponent() {
        // The photo component is inserted after the focused one only once the permissions are
        // granted.
        Utilities.hideKeyboard(currentFocus)
        cardBasedActivityViewHelper?.
        grantNeededPermissions()
                ?.subscribe(object : PermissionObserver(this, findViewById<RelativeLayout>(R.id.root_view)) {
                    override fun onGrant() {
                        insert(ComponentType.PHOTO, focusingComponentId, null)
                    }
                })
    }

    internal fun getFileManager(): FileManager {
        // Built with this activity and its fragment manager on first call, then reused.
        if (fileManager == null) {
            fileManager = FileManager(this, supportFragmentManager)
        }
        return fileManager!!
    }

    internal fun showSnackBar(@StringRes stringRes: Int) {
        // Short snackbar anchored to card_snack_view, with text taken from a string resource.
        Snackbar.make(findViewById<CoordinatorLayout>(R.id.card_snack_view), getString(stringRes), Snackbar.LENGTH_SHORT).show()
    }

    private fun countSubcomponents(parentComponentId: String): Single<Long> {
        // fromCallable defers the count until subscription, so it runs on the subscriber's
        // scheduler, which is io in removeSubComponents.
        return Single.fromCallable<Long> {
            Components.countSubComponents(cardId, parentComponentId)
        }
    }
}
