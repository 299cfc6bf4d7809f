/*
 * Asks a new remote user store for the members that match a mention request. The request runs on
 * the io scheduler, and each array of users is delivered on the main thread.
 */
package com.syvavia.domain.user

import com.syvavia.Models.UserDB
import com.syvavia.data.user.datastore.remote.UserRemoteDataStoreImpl
import com.syvavia.presentation.chatroom.view.compose.mention.request.MentionsRequest
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Group members matching a mention query, delivered on the main thread. */
class UserMentionsGetUseCase {
    fun execute(request: MentionsRequest): Flowable<Array<UserDB>> =
        UserRemoteDataStoreImpl().getMentions(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
