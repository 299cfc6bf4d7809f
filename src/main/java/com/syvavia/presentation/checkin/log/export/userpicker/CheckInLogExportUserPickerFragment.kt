/*
 * Shows the direct-report users in a selectable list and hands the chosen ones back to the host
 * activity. onViewCreated installs the adapter, disables Done and starts the load. The adapter
 * reports selection changes through onSelectedItemsChanged, which enables Done only for a
 * non-empty selection. Done builds a result from the adapter's selected items, sets it as
 * RESULT_OK and finishes the activity. hasNextPage and pageToLoad are internal so the scroll
 * listener and sync consumers in this package can read and change the paging state.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.App.EkoFragmentV2
import com.syvavia.checkin.usercases.CheckIODirectReportUsers
import com.syvavia.common.view.TintedButtonWithProgress
import com.syvavia.eko.R
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.allowEmpty
import com.syvavia.rxlifecycle.extension.manageSingleDisposables
import com.syvavia.rxlifecycle.extension.removeSingleDisposable
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckInLogExportUserPickerFragment : EkoFragmentV2(), CheckInLogExportUserPickerAdapter.Listener {

    /**
     * Starts false, so loadNextPage does nothing until UserListSyncConsumer receives a positive
     * count.
     */
    internal var hasNextPage: Boolean = false
    /**
     * Starts at 1, and UserListSyncConsumer adds each received count to it.
     */
    internal var pageToLoad: Int = 1

    @Inject lateinit var domain: Domain

    class Domain @Inject constructor(
        val directReportUsers: CheckIODirectReportUsers
    )

    override fun getFragmentLayoutRes(): Int = R.layout.fragment_check_in_direct_reports_export_user_picker

    override fun injectDependencies() {
        DaggerCheckInLogExportUserPickerScope_Component
                .factory()
                .create(requireActivity().application)
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = CheckInLogExportUserPickerAdapter(this)

        // Done stays disabled until onSelectedItemsChanged reports at least one selected uid.
        requireView().findViewById<TintedButtonWithProgress>(R.id.done).enableClick(false)
        requireView().findViewById<TintedButtonWithProgress>(R.id.done).setOnClickListener { onDoneClicked() }
        requireView().findViewById<TintedButtonWithProgress>(R.id.done).text = getString(R.string.general_done)

        subscribeToDirectReportUsers()
    }

    override fun onSelectedItemsChanged(selectedUids: List<String>) {
        requireView().findViewById<TintedButtonWithProgress>(R.id.done).enableClick(selectedUids.isNotEmpty())
    }

    internal fun loadNextPage() {
        if (hasNextPage) {
            subscribeToDirectReportUsers()
        }
    }

    /**
     * Runs the use case on the io scheduler and delivers the list to the adapter on the main
     * thread. The subscription ends at DESTROY, is registered through manageSingleDisposables when
     * subscribed, and is removed on dispose or termination; errors go to ErrorConsumer.
     */
    private fun subscribeToDirectReportUsers(): Disposable {
        val uniqueId: String? = null
        return domain.directReportUsers
                .execute()
                .map { it.toList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(this, FragmentEvent.DESTROY)
                .doOnSubscribe { manageSingleDisposables(it, uniqueId) }
                .doOnDispose { removeSingleDisposable(uniqueId) }
                .doOnTerminate { removeSingleDisposable(uniqueId) }
                .allowEmpty()
                .subscribe({ usersAdapter()?.updateUsers(it) }, ErrorConsumer())
    }

    private fun usersAdapter(): CheckInLogExportUserPickerAdapter? {
        return requireView().findViewById<RecyclerView>(R.id.recycler).adapter as? CheckInLogExportUserPickerAdapter
    }

    /**
     * Throws if the recycler has no picker adapter. With users A and B selected, it yields (A,
     * [A._id, B._id]).
     */
    private fun result(): CheckInLogExportUserPickerResult {
        val users = usersAdapter()?.selectedItems
                ?: throw Exception("Something is wrong with CheckInLogExportUserPickerFragment.Result")

        return CheckInLogExportUserPickerResult(users.firstOrNull(), users.map { it._id })
    }

    private fun onDoneClicked() {
        // The result must be set before finish so the calling activity receives it.
        activity?.setResult(Activity.RESULT_OK, resultIntent())
        activity?.finish()
    }

    private fun resultIntent(): Intent {
        return Intent().putExtra(CheckInLogExportUserPickerActivity::class.java.simpleName, result())
    }

}
