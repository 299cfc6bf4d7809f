package com.syvavia.NewGroup.model

/** What a new group is made of: its type, its fields, the first members and whether it starts archived. */
class CreateGroup(val groupType: String, private val data: Map<String, Any>, val userIds: List<String>, private val archive: Boolean) {

    fun groupData(): Any = data + ("type" to groupType)

    fun shouldArchive(): Boolean = archive
}
