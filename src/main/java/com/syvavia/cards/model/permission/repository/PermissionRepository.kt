/*
 * Declares how card permissions are loaded, cleared and checked; can answers, as a Single, whether
 * a role may act on a resource it owns or on any, optionally for one attribute.
 */
package com.syvavia.cards.model.permission.repository

import com.google.gson.JsonObject
import com.syvavia.cards.model.permission.model.Action
import com.syvavia.cards.model.permission.model.Attribute
import com.syvavia.cards.model.permission.model.Possession
import com.syvavia.cards.model.permission.model.Resource
import com.syvavia.cards.model.permission.model.Role
import io.reactivex.Completable
import io.reactivex.Single

interface PermissionRepository {
    fun injectPermissionData(jsonObject: JsonObject): Completable
    fun removePermissionData(): Completable
    fun can(role: Role, resource: Resource, action: Action, possession: Possession, attribute: Attribute?): Single<Boolean>
    fun grant(): Completable
}
