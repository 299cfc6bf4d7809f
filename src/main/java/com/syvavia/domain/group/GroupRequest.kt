package com.syvavia.domain.group

import com.syvavia.Models.GroupDB
import io.realm.RealmQuery
import io.realm.Sort

/** The stored groups a list shows: a query and its order. */
class GroupRequest(val query: RealmQuery<GroupDB>, val sortField: String, val sort: Sort)
