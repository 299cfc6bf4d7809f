package com.syvavia.workflow.model

import androidx.databinding.ObservableField

/** One day of a workflow's day picker: its label, and whether it is chosen and can be chosen. */
class WorkflowDaysListItem(
        val text: String,
        val isSelected: ObservableField<Boolean> = ObservableField(false),
        val isEnable: ObservableField<Boolean> = ObservableField(true)
)
