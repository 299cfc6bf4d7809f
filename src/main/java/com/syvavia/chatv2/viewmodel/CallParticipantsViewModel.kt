/*
 * Exposes a group's active call participants from EkoVoip as a Maybe list of strings, passed
 * through unchanged.
 */
package com.syvavia.chatv2.viewmodel

import com.syvavia.common.voip.EkoVoip
import com.syvavia.ekosdk.uikit.base.EkoBaseViewModel

import io.reactivex.Maybe

class CallParticipantsViewModel : EkoBaseViewModel() {

    fun getActiveParticipants(groupId: String): Maybe<List<String>> = EkoVoip.getActiveParticipants(groupId)
        .map {
            it
        }
}
