package com.syvavia.workflow.model

/** The tints of a workflow day: chosen and not chosen. */
class WorkflowDaysListItemColor(val activeColor: Int, val inactiveColor: Int)
