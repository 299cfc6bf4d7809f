/*
 * Builds the profile-field list of the first stored network and emits LOADING first. The lookup
 * runs inside fromCallable, so it happens at subscription on the subscribing thread. Each time, it
 * uses a fresh account repository built from new local and remote stores. The fields are copied
 * into a new ArrayList held by the result. An exception during the lookup ends the stream with an
 * error after LOADING.
 */
package com.syvavia.domain.network.getuserprofilefield

import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl
import com.syvavia.data.account.repository.AccountRepositoryImpl
import com.syvavia.domain.UseCase
import com.syvavia.domain.account.AccountNetworkObjectUC
import com.syvavia.realm.NetworkDBGetter
import com.syvavia.util.realm.Accounts
import io.reactivex.Flowable
import javax.inject.Inject

/** LOADING, then the profile fields the user's network defines. */
class GetUserProfileFieldsUseCase @Inject constructor() : UseCase<GetUserProfileFieldsUseCaseRequest, GetUserProfileFieldsUseCaseResult> {

    override fun execute(request: GetUserProfileFieldsUseCaseRequest): Flowable<GetUserProfileFieldsUseCaseResult> =
        Flowable.just(GetUserProfileFieldsUseCaseResult(Status.LOADING)).concatWith(Flowable.fromCallable {
            val network = AccountNetworkObjectUC(AccountRepositoryImpl(AccountLocalDataStoreImpl(), AccountRemoteDataStoreImpl()))
                .execute(NetworkDBGetter.with().first())
            val fields = network.userProfileFields
            // A network equal to Accounts.networkNotFound and a network with no field list both
            // give DATA_NOT_FOUND.
            if (network == Accounts.networkNotFound || fields == null) GetUserProfileFieldsUseCaseResult(Status.DATA_NOT_FOUND)
            else GetUserProfileFieldsUseCaseResult(Status.DATA_FOUND, ArrayList(fields))
        })

    enum class Status {
        LOADING, DATA_FOUND, DATA_NOT_FOUND
    }
}
