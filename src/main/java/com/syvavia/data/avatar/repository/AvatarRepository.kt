/*
 * Declares a Flowable stream of the default icon as a string.
 */
package com.syvavia.data.avatar.repository

import io.reactivex.Flowable

interface AvatarRepository {

    fun getDefaultIcon(): Flowable<String>
}
