/*
 * Decides one permission check against a CardPermission. It walks grant by role key, then resource
 * key, then an "action:possession" key, and tests the attribute list found there. As an RxJava
 * Function, it can be mapped over a stream of permissions.
 */
package com.syvavia.cards.model.permission.repository

import com.syvavia.cards.model.permission.entity.CardPermission
import com.syvavia.cards.model.permission.model.Action
import com.syvavia.cards.model.permission.model.Attribute
import com.syvavia.cards.model.permission.model.Possession
import com.syvavia.cards.model.permission.model.Resource
import com.syvavia.cards.model.permission.model.Role

import io.reactivex.functions.Function

internal class CanPredicate(
    private val role: Role,
    private val resource: Resource,
    private val action: Action,
    private val possession: Possession,
    private val attribute: Attribute?
) : Function<CardPermission, Boolean> {

    /**
     * A missing level at any step gives false. Without an attribute, only "*" grants. For example,
     * the list ["*", "!title"] with attribute title gives true && false, which is false.
     */
    @Throws(Exception::class)
    override fun apply(it: CardPermission): Boolean {
        // granted when "*" or the attribute is listed, unless the attribute is negated with "!"
        return it.grant?.get(role.apiKey)?.get(resource.apiKey)?.get(
            String.format(
                "%s:%s",
                action.apiKey,
                possession.apiKey
            )
        ).let { actions ->
            actions?.let {
                (it.contains("*") || (attribute != null && it.contains(attribute.apiKey)))
                    && (attribute == null || !it.contains(String.format("!%s", attribute.apiKey)))
            } ?: false
        }
    }

}
