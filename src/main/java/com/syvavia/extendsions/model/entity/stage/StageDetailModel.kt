package com.syvavia.extendsions.model.entity.stage

/** A workflow stage as the stage sheet shows it: its label, description and who answered what. */
class StageDetailModel(val label: String?, val description: String, val responses: List<StageResponseModel>?)

class StageResponseModel(val assignee: StageAssigneeModel?, val response: String?)

class StageAssigneeModel(private val _id: String?, val name: String?) {
    fun get_id(): String? = _id
}
