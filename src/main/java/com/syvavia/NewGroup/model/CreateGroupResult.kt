package com.syvavia.NewGroup.model

import org.json.JSONObject

/** The group the server made, with the type it was asked for. */
class CreateGroupResult(val groupType: String, val groupId: String) {
    companion object {
        @JvmStatic
        fun fromJson(groupType: String, json: JSONObject): CreateGroupResult = CreateGroupResult(groupType, json.getString("_id"))
    }
}
