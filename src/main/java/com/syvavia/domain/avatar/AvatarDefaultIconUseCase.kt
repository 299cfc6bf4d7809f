/*
 * Returns AvatarRepository's default icon stream as it is, with no mapping or error handling
 * added.
 */
package com.syvavia.domain.avatar

import com.syvavia.data.avatar.repository.AvatarRepository

import io.reactivex.Flowable

import javax.inject.Inject

class AvatarDefaultIconUseCase @Inject constructor(
        private val avatarRepository: AvatarRepository) {

    fun execute(): Flowable<String> {
        return avatarRepository.getDefaultIcon()
    }
}
