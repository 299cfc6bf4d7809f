/*
 * A singleton that gives typed, read-only access to stored app settings. Most getters read one
 * entry from EkoSharedPreferences and return a fixed default when that entry is unset, such as
 * false, 0, an empty string, -1 or a default model. The server address and the access token come
 * from the app's domain layer instead, through blocking calls. myUserId fills in the stored user
 * id through Accounts before reading it when the id is missing. Three counters are exposed as
 * RxJava 2 Flowables, converted with RxJavaInterop from the preference observables.
 */
package com.syvavia.data.preferences

import com.syvavia.App.Eko
import com.syvavia.Models.PasswordPolicyModel
import com.syvavia.core.model.auth.AuthToken
import com.syvavia.feature.authorized.forceupdate.ForceUpdateResult
import com.syvavia.util.realm.Accounts

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable

object EkoSharedPreferencesSingleWrapper {

    // Reads stored preferences and falls back to a default value when they are not set.

    val isAccountUpdateAllowed @JvmName("isAccountUpdateAllowed")
    get() = EkoSharedPreferences.allowAccountUpdate().get() ?: false

    val isPasswordResetAllowed @JvmName("isPasswordResetAllowed")
    get() = EkoSharedPreferences.allowPasswordReset().get() ?: false

    fun isHomeSearchDisabled() = EkoSharedPreferences.homeSearchDisabled().get() ?: false

    val areHomeSearchChatsDisabled @JvmName("areHomeSearchChatsDisabled")
    get() = EkoSharedPreferences.homeSearchChatsDisabled().get() ?: false

    val areHomeSearchMessagesDisabled @JvmName("areHomeSearchMessagesDisabled")
    get() = EkoSharedPreferences.homeSearchMessagesDisabled().get() ?: false

    val enableZendesk @JvmName("enableZendesk")
    get() = true

    fun isChatV2Enabled() = EkoSharedPreferences.chatV2Enabled().get() ?: false

    fun coverPhoto(): String = EkoSharedPreferences.coverPhoto().get() ?: ""

    fun appLogo(): String = EkoSharedPreferences.appLogo().get() ?: ""

    val faq @JvmName("faq") get() = "https://help.example/hc/en"

    fun supportCentre(): String = "https://help.example/hc/en/requests/new"

    /**
     * -1 is the result when no schema version is stored, so callers can tell the unset case apart
     * from a stored number.
     */
    fun realmSchemaVersion() = EkoSharedPreferences.realmSchemaVersion().get() ?: -1

    fun taskBadgeCount(): Int = EkoSharedPreferences.taskBadgeCount().get() ?: 0

    fun formBadgeCount(): Int = EkoSharedPreferences.formBadgeCount().get() ?: 0

    fun cardBadgeCount(): Int = EkoSharedPreferences.cardBadgeCount().get() ?: 0

    fun workflowBadgeCount(): Int = EkoSharedPreferences.workflowBadgeCount().get() ?: 0

    fun onBoardingShown(): Boolean = EkoSharedPreferences.onBoardingShown().get() ?: false

    /**
     * With nothing stored, the result is NO_UPDATE, so no update flow starts.
     */
    fun forceUpdateResult(): ForceUpdateResult = EkoSharedPreferences.forceUpdateResult().get() ?: ForceUpdateResult.NO_UPDATE

// get server url
    fun serverHttpUrl(): String {
            // blockingGet holds the calling thread until the domain call answers. The catch
            // handles the case where a lateinit property on the app is not yet initialised, and
            // then returns the same fixed address that was passed as the default.
            return try {
                Eko.app().domain.http.execute("https://server.example").blockingGet()
            } catch (e: UninitializedPropertyAccessException) {
                "https://server.example"
            }
        }

// get admin panel url
    fun adminPanelUrl(): String = EkoSharedPreferences.adminPanelUrl().get() ?: ""

// return self access token
    val accessToken: String
        /**
         * Any error from the token call is replaced by an empty AuthToken, so this getter returns
         * that token's access token instead of throwing. blockingGet blocks the caller until the
         * result arrives.
         */
        @JvmName("accessToken")
        get() = Eko.app().domain.token.execute()
                .onErrorReturnItem(AuthToken())
                .map { it.getAccessToken() }
                .blockingGet()

// if is passwordUpdateAllowed
    fun isPasswordUpdatedAllowed(): Boolean {
        return false
    }

// if password has to expire
    val passwordExpiration: Boolean
        @JvmName("getPasswordExpiration")
        get() = EkoSharedPreferences.getPasswordExpiration().get() ?: false

// get password strength rules
    val passwordPolicyModel: PasswordPolicyModel
        @JvmName("passwordPolicyModel")
        get() = EkoSharedPreferences.getPasswordPolicyModel().get() ?: PasswordPolicyModel.defaultModel

// stored pin lock key
    val pinLockKey: String
        @JvmName("pinLockKey")
        get() = EkoSharedPreferences.getPinLockKey().get() ?: ""

// if type password wrong
    val pinWrongCount: Int
        @JvmName("pinWrongCount")
        get() = EkoSharedPreferences.getWrongCount().get() ?: 0

// pin waiting time
    val pinWaitingTime: Long
        @JvmName("pinWaitingTime")
        get() = EkoSharedPreferences.getWaitingTime().get() ?: 0

// check if enable fingerprint or enable pin
    fun enablePin(): Boolean = EkoSharedPreferences.getEnablePin().get() ?: false

// if type finger wrong
    fun fingerprintError(): Boolean = EkoSharedPreferences.getFingerprintError().get() ?: false

// get redeem for commandation
    fun commendationRedeem(): String {
        // This may block, because serverHttpUrl waits on the domain call.
        val serverHttpUrl = serverHttpUrl()
        var deepLink = "/commendation/redeem?id=%s&v=1"
        // %s takes the user id, so for id "u1" the result is the server address followed by
        // "/commendation/redeem?id=u1&v=1". myUserId may first trigger an account refresh.
        deepLink = String.format(deepLink, myUserId())
        return serverHttpUrl + deepLink
    }

    fun getIsBugScreenshotEnable(): Boolean = EkoSharedPreferences.getIsBugScreenshotEnable().get() ?: false

// check if myUserId is exist in preference
    fun myUserId(): String {
            // The refresh runs only when the key is absent. If it still leaves the key unset, the
            // fallback string below is returned.
            if (EkoSharedPreferences.myUserId().isSet.not()) {
                Accounts.updateSelfUserId()
            }

            return EkoSharedPreferences.myUserId().get() ?: "no_user_id"
        }

    fun getLastSeppukuTime(): Long = EkoSharedPreferences.getLastSeppukuTime().get() ?: 0

    fun getLastRealmCompactionTime(): Long = EkoSharedPreferences.getLastRealmCompactionTime().get() ?: 0

    fun mqttToastEnable(): Boolean = EkoSharedPreferences.mqttToastEnable().get() ?: false

    /**
     * The preference observable is RxJava 1, and it is converted here so that callers can
     * subscribe with RxJava 2 types.
     */
    fun getOnlineUserCount(): Flowable<Int> = RxJavaInterop.toV2Flowable(EkoSharedPreferences.getOnlineUserCont().asObservable())

    fun getRecentTaskCount(): Flowable<Int> = RxJavaInterop.toV2Flowable(EkoSharedPreferences.getRecentTaskCount().asObservable())

    fun getRecentFormCount(): Flowable<Int> = RxJavaInterop.toV2Flowable(EkoSharedPreferences.getRecentFormCount().asObservable())

    /**
     * Unlike the other getters, this has no default, so null means no pending link data is stored.
     */
    fun getPendingAppLinkData(): String? = EkoSharedPreferences.getPendingAppLinkData().get()

    fun imageLoaderCacheCleared(): Boolean = EkoSharedPreferences.imageLoaderCacheCleared().get() ?: false

}
