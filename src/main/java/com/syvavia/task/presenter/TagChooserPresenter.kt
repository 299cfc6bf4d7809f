/*
 * Drives a tag-picking screen: it searches tags, creates new ones and restores the tags already
 * selected. A search or a tag creation calls changeSubscription, which opens two local queries
 * under fixed ids. One query fills the list with unmanaged copies of tags that contain the text,
 * and the other shows the create-tag view only when no tag equals the text exactly. Restoring a
 * selection either marks every tag editable, or, given a task id, makes a tag editable only if the
 * current user assigned its label on that task and puts editable tags first. Every stream ends on
 * the activity's DESTROY event, and its subscription is tracked through the rxlifecycle helpers.
 */
package com.syvavia.task.presenter

import com.syvavia.App.EkoSpiceManager
import com.syvavia.App.RealmLogger
import com.syvavia.Models.TaskDB
import com.syvavia.Models.TaskTagDB
import com.syvavia.common.presenter.BasePresenter
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.data.task.datastore.local.TaskLocalDataStoreImpl
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStoreImpl
import com.syvavia.data.task.repository.TaskRepositoryImpl
import com.syvavia.domain.task.TaskObjectUC
import com.syvavia.realm.TaskDBGetter
import com.syvavia.realm.TaskTagDBGetter
import com.syvavia.rxlifecycle.extension.allowEmpty
import com.syvavia.rxlifecycle.extension.manageFlowableSubscriptions
import com.syvavia.rxlifecycle.extension.manageSingleDisposables
import com.syvavia.rxlifecycle.extension.removeFlowableSubscription
import com.syvavia.rxlifecycle.extension.removeSingleDisposable
import com.syvavia.task.model.v2.TaskTag
import com.syvavia.task.view.TagChooserView
import com.google.common.collect.Lists
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.realm.RealmResults
import java.util.concurrent.Callable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class TagChooserPresenter(view: TagChooserView, lifecycleProvider: LifecycleProvider<ActivityEvent>)
    : BasePresenter<TagChooserView, ActivityEvent>(view, lifecycleProvider) {

    /**
     * Resets the screen to an empty list with no spinner before any query has run.
     */
    fun init() {
        view.showProgressBar(false)
        val taskTagDBs: List<TaskTagDB> = Lists.newArrayList()
        view.updateRecyclerView(taskTagDBs)
    }

    fun search(query: String) {
        view.showProgressBar(true)
        // The local queries start before the remote search, so stored matches can appear while the
        // network call runs; the search's result is never read, and either outcome only hides the
        // spinner.
        changeSubscription(query)

        TaskTag.search(EkoSpiceManager.get(), query)
                .untilLifecycleEnd()
                .subscribe({
                    view.showProgressBar(false)
                }, {
                    view.showProgressBar(false)
                })
    }

    /**
     * Both outcomes rerun the local queries so the list and the create option reflect the store;
     * only success hides the create-tag view.
     */
    fun onCreateNewTagClick(text: String) {
        TaskTag.create(EkoSpiceManager.get(), text)
                .untilLifecycleEnd()
                .doOnSubscribe(showProgressDialog)
                .subscribe({
                    changeSubscription(text)
                    view.dismissProgressDialog()
                    view.showCreateTagView(false)
                }, {
                    changeSubscription(text)
                    view.dismissProgressDialog()
                })
    }

    /**
     * firstOrError takes a single snapshot of the live query, and any error is swallowed, leaving
     * the current selection unchanged.
     */
    fun restoreSelectedTags(selectedTagIds: ArrayList<String>) {
        queryTags(selectedTagIds)
                .firstOrError()
                .map(copyAndSetEditable)
                .untilLifecycleEnd()
                .allowEmpty()
                .subscribe({
                    view.selectTagList(it)
                }, {

                })
    }

    /**
     * fromCallable runs the blocking lookup on the io scheduler, and sorting also happens off the
     * main thread before the result is delivered there.
     */
    fun restoreSelectedTags(selectedTagIds: ArrayList<String>, taskId: String) {
        Observable.fromCallable(queryAndValidateTags(taskId, selectedTagIds))
                .subscribeOn(Schedulers.io())
                .map(sortByEditable)
                .observeOn(AndroidSchedulers.mainThread())
                .untilLifecycleEnd()
                .subscribe({
                    view.selectTagList(it)
                }, {

                })
    }

    /**
     * Copies out of Realm so that setting editable changes detached objects and not stored rows;
     * with no task to check, every restored tag is editable.
     */
    private val copyAndSetEditable = Function<RealmResults<TaskTagDB>, List<TaskTagDB>> {
        val estimatedTaskTags = RealmLogger.getInstance().copyFromRealm(it)
        for (tag in estimatedTaskTags)
            tag.editable = true
        estimatedTaskTags
    }

    /**
     * Mutates and returns the same list. A tag with no label whose labelId equals its _id keeps
     * its current editable value, and if several labels match, the last one decides. For example,
     * a label assigned by another user sets false.
     */
    private fun validateTaskTagDBs(estimatedTaskTagDBs: List<TaskTagDB>, taskRemoteDB: TaskDB): List<TaskTagDB> {
        val labels = taskRemoteDB.labels
        for (tag in estimatedTaskTagDBs) {
            for (l in labels)
                if (l.labelId == tag._id)
                    tag.editable = EkoSharedPreferencesSingleWrapper.myUserId() == l.assignerId
        }
        return estimatedTaskTagDBs
    }

    /**
     * Builds an asynchronous Realm query for the tags whose _id is in the given list; an empty
     * list yields a query over no ids.
     */
    private fun queryTags(estimatedTaskTagIds: ArrayList<String>): Flowable<RealmResults<TaskTagDB>> {
        return TaskTagDBGetter.with()._idIn(estimatedTaskTagIds.toTypedArray())
                .getAsync(RealmLogger.getInstance())
    }

    /**
     * Sorting on !editable puts true tags first because false sorts before true, and sortedBy is
     * stable, so order within each group is kept.
     */
    private val sortByEditable = Func1<List<TaskTagDB>, List<TaskTagDB>> { tagList ->
        tagList.sortedBy { !it.editable }
    }

    private fun changeSubscription(text: String) {
        queryTagContainsSubscription(text)
        queryTagEqualsSubscription(text)
    }

    private fun queryTagContainsSubscription(text: String) {
        TaskTag.searchContainsLocally(RealmLogger.getInstance(), text)
                .untilLifecycleEnd("queryTagContainsSubscription")
                .subscribe({
                    // The view receives detached copies rather than live Realm results.
                    val unManagedResults = RealmLogger.getInstance().copyFromRealm(it)
                    view.updateRecyclerView(unManagedResults)
                }, {

                })
    }

    private fun queryTagEqualsSubscription(text: String) {
        TaskTag.searchEqualsLocally(RealmLogger.getInstance(), text)
                .untilLifecycleEnd("queryTagEqualsSubscription")
                .subscribe({
                    // An empty exact-match result is what makes the create-tag option visible.
                    view.showCreateTagView(it.isEmpty())
                }, {

                })
    }


    /**
     * Runs synchronously when invoked, so it must be called off the main thread. It reads the
     * selected tags, fetches the task through a newly built use case, then sets each tag's
     * editable flag from the task's labels.
     */
    private fun queryAndValidateTags(taskId: String, estimatedTaskTagIds: ArrayList<String>): Callable<List<TaskTagDB>> {
        return Callable {
            val estimatedTags = TaskTagDBGetter.with()._idIn(estimatedTaskTagIds.toTypedArray()).get()
            val taskObjectUC = TaskObjectUC(TaskRepositoryImpl(TaskLocalDataStoreImpl(), TaskRemoteDataStoreImpl()))
            val taskRemoteDB = taskObjectUC.execute(TaskDBGetter.with()._idEqualTo(taskId))
            validateTaskTagDBs(estimatedTags, taskRemoteDB)
        }
    }

    // Ends the stream when the activity is destroyed and tracks its subscription under uniqueId
    private fun <T> Flowable<T>.untilLifecycleEnd(uniqueId: String? = null): Flowable<T> =
            bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageFlowableSubscriptions(it, uniqueId) }
                    .doOnCancel { removeFlowableSubscription(uniqueId) }
                    .doOnTerminate { removeFlowableSubscription(uniqueId) }

    /**
     * Same binding and tracking as the Flowable version, with disposal in place of cancellation.
     */
    private fun <T> Single<T>.untilLifecycleEnd(uniqueId: String? = null): Single<T> =
            bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
                    .doOnSubscribe { manageSingleDisposables(it, uniqueId) }
                    .doOnDispose { removeSingleDisposable(uniqueId) }
                    .doOnTerminate { removeSingleDisposable(uniqueId) }

    // RxJava 1 streams go through RxJava 2 for the lifecycle binding and back
    private fun <T> Observable<T>.untilLifecycleEnd(uniqueId: String? = null): Observable<T> =
            RxJavaInterop.toV1Observable(RxJavaInterop.toV2Flowable(this).untilLifecycleEnd(uniqueId))
}
