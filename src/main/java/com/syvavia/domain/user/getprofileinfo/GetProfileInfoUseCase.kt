/*
 * Builds a user's profile view from five streams: whether the user is the caller, the profile
 * field definitions, the user record, updates to the user's external phone, and whether the caller
 * has an external phone. A LOADING result goes out first. After that, once all five streams have
 * emitted, any new value on any of them produces a fresh result. Field values come from the user's
 * extraData JSON, keyed by field id, and a privacy check decides which fields appear.
 */
package com.syvavia.domain.user.getprofileinfo

import com.syvavia.Models.UserProfileFieldDB
import com.syvavia.core.domain.external.phone.ExternalPhoneById
import com.syvavia.core.domain.external.phone.ExternalPhoneOnUpdateById
import com.syvavia.core.model.external.phone.ExternalPhone
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.domain.UseCase
import com.syvavia.domain.network.getuserprofilefield.GetUserProfileFieldsUseCase
import com.syvavia.domain.network.getuserprofilefield.GetUserProfileFieldsUseCaseRequest
import com.syvavia.domain.network.getuserprofilefield.GetUserProfileFieldsUseCaseResult
import com.syvavia.domain.user.ProfileInfoField
import com.syvavia.domain.user.getuser.GetUserUseCase
import com.syvavia.domain.user.getuser.GetUserUseCaseRequest
import com.syvavia.domain.user.getuser.GetUserUseCaseResult
import com.syvavia.domain.user.isusermyself.IsUserMySelfUseCase
import com.syvavia.domain.user.isusermyself.IsUserMySelfUseCaseRequest
import com.syvavia.domain.user.isusermyself.IsUserMySelfUseCaseResult
import com.syvavia.domain.user.`object`.ProfileInfo
import com.syvavia.privacy.PrivacySettingsValidator

import io.reactivex.Flowable
import io.reactivex.functions.Function5

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class GetProfileInfoUseCase @Inject constructor(
        private val getUserProfileFieldsUseCase: GetUserProfileFieldsUseCase,
        private val getUserUseCase: GetUserUseCase,
        private val externalPhoneById: ExternalPhoneById,
        private val externalPhoneOnUpdateById: ExternalPhoneOnUpdateById) :
        UseCase<GetProfileInfoUseCaseRequest, GetProfileInfoUseCaseResult> {

    private var isUserMySelfUseCase = IsUserMySelfUseCase()

    override fun execute(request: GetProfileInfoUseCaseRequest):
            Flowable<GetProfileInfoUseCaseResult> {

        return Flowable.just(GetProfileInfoUseCaseResult(status = Status.LOADING))
                .concatWith(getProfileInfo(request))
    }

    private fun getProfileInfo(request: GetProfileInfoUseCaseRequest):
            Flowable<GetProfileInfoUseCaseResult> {

        // combineLatest waits until every source has emitted once. If getUser sends only LOADING,
        // which is filtered out, nothing follows the first LOADING. After the first result, each
        // new emission from any source rebuilds the whole result.
        return Flowable.combineLatest(
                checkIfUserMySelf(request.userId),
                getProfileFields(),
                getUser(request.userId),
                externalPhoneOnUpdate(request.userId),
                callerHasExternalPhone(),
                Function5 { isUserMySelfUseCaseResult, getUserProfileFieldsUseCaseResult, getUserUseCaseResult, externalPhone, callerHasExternalPhone ->

                    processCombinedResult(isUserMySelfUseCaseResult, getUserProfileFieldsUseCaseResult, getUserUseCaseResult, externalPhone, callerHasExternalPhone)
                })
    }

    private fun externalPhoneOnUpdate(userId: String): Flowable<ExternalPhone> {
        return externalPhoneOnUpdateById.execute(userId)
    }

    private fun callerHasExternalPhone(): Flowable<Boolean> {
        // Looks up the caller's own id from preferences and maps it to true only when that phone's
        // number is non-empty. The Single gives one value, which is reused in every later
        // combination.
        return externalPhoneById.execute(EkoSharedPreferencesSingleWrapper.myUserId())
                .map { it.number.isNotEmpty() }
                .toFlowable()
    }

    private fun checkIfUserMySelf(userId: String): Flowable<IsUserMySelfUseCaseResult> {
        return isUserMySelfUseCase.execute(IsUserMySelfUseCaseRequest(userId))
    }

    private fun getProfileFields(): Flowable<GetUserProfileFieldsUseCaseResult> {

        // Skip intermediate loading emissions
        return getUserProfileFieldsUseCase.execute(GetUserProfileFieldsUseCaseRequest())
                .filter { it.status != GetUserProfileFieldsUseCase.Status.LOADING }
    }

    /**
     * Dropping LOADING means processCombinedResult never sees GetUserUseCase's LOADING status,
     * only final statuses such as DATA_NOT_FOUND.
     */
    private fun getUser(userId: String): Flowable<GetUserUseCaseResult> {

        return getUserUseCase.execute(GetUserUseCaseRequest(userId))
                .filter { it.status != GetUserUseCase.Status.LOADING }
    }

    private fun processCombinedResult(isUserMySelfUseCaseResult: IsUserMySelfUseCaseResult,
                                      getUserProfileFieldsUseCaseResult: GetUserProfileFieldsUseCaseResult,
                                      getUserUseCaseResult: GetUserUseCaseResult,
                                      externalPhone: ExternalPhone,
                                      callerHasExtPhone: Boolean): GetProfileInfoUseCaseResult {


        // A missing user stops here, and only the status is set on the result; no phone or field
        // entries are built.
        if (getUserUseCaseResult.status == GetUserUseCase.Status.DATA_NOT_FOUND) {
            return GetProfileInfoUseCaseResult(status = Status.DATA_NOT_FOUND)
        }

        val isMySelf = isUserMySelfUseCaseResult.status == IsUserMySelfUseCase.Status.IS_MY_SELF
        // Any status other than DATA_FOUND gives an empty field list, so only the external phone
        // entry can appear.
        val fields = if (getUserProfileFieldsUseCaseResult.status == GetUserProfileFieldsUseCase.Status.DATA_FOUND) {
            getUserProfileFieldsUseCaseResult.fields
        } else {
            ArrayList()
        }
        val userDB = getUserUseCaseResult.userDB
        // userDB may be null. Its id and extraData then fall back to empty strings, and an empty
        // extraData skips field mapping.
        val extraData = userDB?.extraData ?: ""

        val profileInfo = mutableListOf<ProfileInfo>()

        // Added before the mapped fields, so when present it is the first entry and uses the
        // MOBILE_PHONE type.
        if (externalPhone.number.isNotEmpty()) {
            profileInfo.add(ProfileInfo(type = ProfileInfoField.Type.MOBILE_PHONE,
                    title = "EkoPhoneCall",
                    detail = externalPhone.number))
        }

        mapProfileInfo(profileInfo, fields, userDB?._id
                ?: "", extraData)

        return GetProfileInfoUseCaseResult(Status.DATA_FOUND, isMySelf, profileInfo, userDB, callerHasExtPhone)
    }

    /**
     * Appends one entry for each field that passes the privacy check. optString takes the value
     * from extraData by the field's _id and gives an empty string when the key is missing.
     * Example: _id "abc", type "email", extraData {"abc":"x"} gives an EMAIL entry with detail
     * "x".
     */
    private fun mapProfileInfo(list: MutableList<ProfileInfo>, fields: List<UserProfileFieldDB>, userId: String, extraData: String) {

        if (extraData.isNotEmpty()) {

            // Invalid JSON is logged and the method returns early, so no fields are added, but the
            // external phone entry already in the list stays.
            val jsonExtraData = try {
                JSONObject(extraData)
            } catch (e: JSONException) {
                Timber.e(e)
                return
            }

            for (field in fields) {
                // Unknown type keys become TEXT, so those fields still show as plain text if the
                // privacy check allows them.
                val type = ProfileInfoField.getTypeFrom(field.type)
                if (shouldDisplayField(userId, type)) {
                    list.add(ProfileInfo(type = type,
                            title = field.name,
                            detail = jsonExtraData.optString(field._id),
                            isEditable = field.isEditable))
                }
            }
        }
    }

    /**
     * The decision depends only on the user id and the type key, so all fields of one type get the
     * same answer for a given user.
     */
    private fun shouldDisplayField(userId: String, type: ProfileInfoField.Type): Boolean {

        return PrivacySettingsValidator.shouldDisplayField(userId, type.key)
    }

    /**
     * execute emits LOADING only as its first item. processCombinedResult returns only DATA_FOUND
     * or DATA_NOT_FOUND.
     */
    enum class Status {
        LOADING, DATA_FOUND, DATA_NOT_FOUND
    }
}
