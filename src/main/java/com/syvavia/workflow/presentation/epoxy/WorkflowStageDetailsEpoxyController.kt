/*
 * Keeps the latest stage data in fields and turns it into plain text rows. Nothing shows until
 * updateData is called; it stores the values and requests a build, and buildModels then reads
 * those fields.
 */
package com.syvavia.workflow.presentation.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.syvavia.extendsions.model.entity.stage.StageDetailModel
import com.syvavia.workflow.R

/** The stage sheet's list: a header with the number of responses, then each assignee's response. */
class WorkflowStageDetailsEpoxyController : EpoxyController() {

    private var model: StageDetailModel? = null
    private var title = ""
    private var countFormat = ""

    fun updateData(model: StageDetailModel, workflowId: String, isStartStage: Boolean, isEditable: Boolean, title: String, countFormat: String) {
        this.model = model
        this.title = title
        this.countFormat = countFormat
        requestModelBuild()
    }

    override fun buildModels() {
        // With no model, or a model without responses, no rows are built at all, not even the
        // header.
        val responses = model?.responses ?: return
        // For example, title Responses and countFormat (%d) with two responses give Responses (2).
        TextModel("%s %s".format(title, countFormat.format(responses.size))).id("title").addTo(this)
        // Rows are keyed by their position, apart from the header's string id; a missing name or
        // response shows as an empty string, so a row can read ": Done".
        responses.forEachIndexed { index, response ->
            TextModel("%s: %s".format(response.assignee?.name ?: "", response.response ?: "")).id(index.toLong()).addTo(this)
        }
    }

    private class TextModel(private val text: String) : EpoxyModel<TextView>() {

        override fun getDefaultLayout(): Int = R.layout.item_workflow_stage_text

        override fun bind(view: TextView) {
            view.text = text
        }
    }
}
