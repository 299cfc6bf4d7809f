/*
 * Shows the details of one workflow stage in a bottom sheet dialog. newInstance stores the ids and
 * flags in the fragment arguments. setupDialog inflates the layout, binds the views, attaches the
 * sheet callback, injects the use case and then calls initView. initView picks a live or a history
 * load from the processing flag. Both loads read on the io scheduler, deliver on the main thread
 * and end in updateDataController, which fills the Epoxy controller, sets the texts and swaps the
 * progress bar for the list; the slide callback later reads the hasDescription flag that this step
 * sets.
 */
package com.syvavia.workflow.presentation.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.syvavia.extendsions.model.entity.stage.StageDetailModel
import com.syvavia.extendsions.rx.BaseErrorConsumer
import com.syvavia.workflow.R
import com.syvavia.workflow.domain.history.di.DaggerStageHistoryDetailDomainComponent
import com.syvavia.workflow.domain.history.uc.LoadStageHistoryDetailUseCase
import com.syvavia.workflow.internal.InternalWorkflowApp
import com.syvavia.workflow.model.history.impl.StageHistoryDetailRoomModule
import com.syvavia.workflow.presentation.DaggerWorkflowStageDetailActivityComponent
import com.syvavia.workflow.presentation.epoxy.WorkflowStageDetailsEpoxyController
import com.syvavia.workflow.viewmodel.WorkflowStageDetailViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.base.Objects
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StageDetailBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it is created on first
     * access and reused for both load paths.
     */
    private val viewModel: WorkflowStageDetailViewModel by lazy {
        ViewModelProviders.of(this).get(
                WorkflowStageDetailViewModel::class.java
        )
    }

    /**
     * One controller instance is shared: setupDialog hands it to the recycler view and
     * updateDataController pushes loaded data into it.
     */
    private val controller: WorkflowStageDetailsEpoxyController by lazy { WorkflowStageDetailsEpoxyController() }

    @Inject
    lateinit var loadStageHistoryDetailUseCase: LoadStageHistoryDetailUseCase

    private var closeButton: ImageView? = null
    lateinit var contentView: View
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var divider: View
    lateinit var secondDivider: View
    lateinit var container: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: EpoxyRecyclerView
    /**
     * Stays false until a load completes; onSlide reads it to decide whether the second divider
     * stays visible.
     */
    var hasDescription = false


    /**
     * Attached in setupDialog only when the sheet's layout params carry a BottomSheetBehavior;
     * otherwise none of this runs.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging the sheet fully down ends in STATE_HIDDEN, which dismisses the dialog just
            // as the close button does.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Above half expansion, for example an offset of 0.6, the close button and first
            // divider appear; at 0.3 they are hidden. The second divider follows hasDescription in
            // both branches, so only the first two views depend on the offset.
            if (slideOffset > 0.5) {
                closeButton?.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                if (hasDescription) {
                    secondDivider.visibility = View.VISIBLE
                } else {
                    secondDivider.visibility = View.GONE
                }
            } else {
                closeButton?.visibility = View.GONE
                divider.visibility = View.GONE
                secondDivider.visibility = if (hasDescription) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initView() {
        // Without arguments nothing loads and the progress bar stays on screen.
        arguments?.let { bundle ->
            val workflowId = bundle.getString(WORKFLOW_ID) ?: ""
            val stageId = bundle.getString(STAGE_ID) ?: ""
            val isStartStage = bundle.getBoolean(IS_START_STAGE)
            val isProcessing = bundle.getBoolean(IS_PROCESSING)
            val entityId = bundle.getString(ENTITY_ID)

            // A processing stage loads current stage data, and any other stage loads its history
            // entry; both paths share the same callback.
            if (isProcessing) {
                loadStageDetail(workflowId, stageId, isStartStage)
            } else {
                loadHistoryStageDetail(workflowId, stageId, isStartStage)
            }
        }
    }

    /**
     * Needs loadStageHistoryDetailUseCase to be injected already, which is why setupDialog calls
     * initDagger before initView.
     */
    private fun loadHistoryStageDetail(workflowId: String, stageId: String, isStartStage: Boolean) {
        viewModel.loadHistoryStageDetail(
                workflowId,
                stageId,
                loadStageHistoryDetailUseCase
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                        AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                        this,
                                        Lifecycle.Event.ON_DESTROY
                                )
                        )
                )
                .subscribe(
                        { stageDetailModel ->
                            updateDataController(stageDetailModel ,workflowId , isStartStage)
                        },
                        BaseErrorConsumer()
                )
    }


    /**
     * Work runs on the io scheduler and results arrive on the main thread, so updateDataController
     * can touch views. AutoDispose cancels the subscription at ON_DESTROY. Errors go to
     * BaseErrorConsumer instead of updateDataController, so the progress bar stays visible after a
     * failure.
     */
    private fun loadStageDetail(workflowId: String, stageId: String, isStartStage: Boolean) {
        viewModel.loadStageDetail(
                workflowId,
                stageId,
                loadStageHistoryDetailUseCase
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                        AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                        this,
                                        Lifecycle.Event.ON_DESTROY
                                )
                        )
                )
                .subscribe(
                        { stageDetailModel ->
                            updateDataController(stageDetailModel ,workflowId , isStartStage)
                        },
                        BaseErrorConsumer()
                )
    }

    /**
     * Runs on the main thread for each emitted model and is the only place that hides the progress
     * bar and shows the list.
     */
    private fun updateDataController(stageDetailModel: StageDetailModel, workflowId: String, isStartStage: Boolean) {
        val title = resources.getString(R.string.workflow_response_title)
        val count = resources.getString(R.string.workflow_response_title_count)
        controller.updateData(
                stageDetailModel,
                workflowId,
                isStartStage,
                false,
                title,
                count
        )

        if (isStartStage) {
            // A null responses list gives a null assigneeId, and first() needs at least one
            // response. Objects.equal is null-safe, so two null ids count as equal and show the
            // "you started" text.
            val assigneeId = stageDetailModel.responses?.first()?.assignee?.get_id()
            val myId = InternalWorkflowApp.getEssentialFunctions().getMyUserId()
            if (Objects.equal(assigneeId, myId)) {
                this.title.text = getString(R.string.workflow_you_started)
            } else {

                this.title.text = getString(R.string.workflow_stage_started)
            }
        } else {
            this.title.text = stageDetailModel.label
        }

        // Metrics are filled only when the context is an Activity; otherwise they stay zero.
        val metrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        // The container gets the full screen width and the height minus 230 pixels, so a
        // 1920-pixel-tall display gives a 1690-pixel container.
        val paddingHeight = height - 230
        container.layoutParams = LinearLayout.LayoutParams(
                width,
                paddingHeight
        )
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // Stored so later slide events keep the second divider in step with whether a description
        // exists.
        hasDescription = stageDetailModel.description.isNotEmpty()
        if (hasDescription) {
            description.visibility = View.VISIBLE
            description.text = stageDetailModel.description
        } else {
            description.visibility = View.GONE
        }
    }

    /**
     * Builds the domain component with a Room module bound to the current context, then injects
     * this fragment. context!! throws if the fragment is not attached.
     */
    private fun initDagger() {
        val stageHistoryDetailDomainComponent = DaggerStageHistoryDetailDomainComponent
                .builder()
                .stageHistoryDetailRoomModule(
                        StageHistoryDetailRoomModule(
                                context!!
                        )
                )
                .build()

        DaggerWorkflowStageDetailActivityComponent.builder()
                .stageHistoryDetailDomainComponent(
                        stageHistoryDetailDomainComponent
                )
                .build()
                .inject(this)
    }


    /**
     * All view setup runs here rather than in onCreateView, and it finishes by starting the data
     * load.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = View.inflate(context, R.layout.stage_detail_bottom_navigation_drawer, null)
        dialog.setContentView(contentView)
        (contentView.parent as? View)?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        closeButton = contentView.findViewById(R.id.close_image_view)
        closeButton?.setOnClickListener {
            dismiss()
        }
        // The behavior is read from the parent's CoordinatorLayout params; if the cast fails, no
        // callback is set and onSlide never changes visibility.
        val behavior = ((contentView.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        title = contentView.findViewById(R.id.title)
        description = contentView.findViewById(R.id.desc)
        divider = contentView.findViewById(R.id.divider)
        secondDivider = contentView.findViewById(R.id.second_divider)
        container = contentView.findViewById(R.id.container)
        progressBar = contentView.findViewById(R.id.workflow_stage_details_progress)
        recyclerView = contentView.findViewById(R.id.workflow_stage_details_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The controller is bound before any data arrives, and later updates reach the list
        // through controller.updateData.
        recyclerView.setController(controller)
        recyclerView.requestModelBuild()

        // Injection must come before initView, because both load methods pass the injected use
        // case straight to the view model.
        initDagger()
        initView()
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes the arguments, and initView, which
         * reads them back.
         */
        private var WORKFLOW_ID = "workflowId"
        private var STAGE_ID = "stageId"
        private var ENTITY_ID = "entityId"
        private var IS_START_STAGE = "isStartStage"
        private var IS_PROCESSING = "isProcessing"

        /**
         * The only shown way to build this fragment with arguments. Fragment arguments are kept
         * across recreation, so initView can read them again after a configuration change.
         */
        fun newInstance(
                workflowId: String,
                stageId: String,
                entityId: String,
                isStartStage: Boolean,
                isProcessing: Boolean
        ): StageDetailBottomSheetDialogFragment {
            val bundle = Bundle().apply {
                putString(WORKFLOW_ID, workflowId)
                putString(STAGE_ID, stageId)
                putString(ENTITY_ID, entityId)
                putBoolean(IS_START_STAGE, isStartStage)
                putBoolean(IS_PROCESSING, isProcessing)
            }
            return StageDetailBottomSheetDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
