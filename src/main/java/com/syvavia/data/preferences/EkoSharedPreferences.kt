/*
 * Gives typed, observable handles onto keys of one private SharedPreferences file through
 * RxSharedPreferences. The preferences getter wraps the file again on every access. Each accessor
 * returns a Preference bound to one key, through which callers read, write and observe it. Values
 * that aren't primitives or enums are stored as Gson JSON text by GsonAdapter.
 */
package com.syvavia.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import com.syvavia.App.Eko
import com.syvavia.Models.PasswordPolicyModel
import com.syvavia.feature.authorized.forceupdate.ForceUpdateResult

/**
 * The app's stored settings, in the shared preference file "Eko.sharedPreferences". Each value is
 * unset (null) until something stores it.
 */
object EkoSharedPreferences {

    const val FILE_NAME = "Eko.sharedPreferences"

    /**
     * This is a getter, not a stored value: each call asks the Application context for the file
     * and wraps it anew, so nothing here holds state.
     */
    private val preferences: RxSharedPreferences
        get() = RxSharedPreferences.create(Eko.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))

    /**
     * Stores an object as its Gson JSON string under the key; reading parses that string back into
     * type.
     */
    private class GsonAdapter<T : Any>(private val type: Class<T>) : Preference.Adapter<T> {
        override fun get(key: String, preferences: SharedPreferences): T =
                Gson().fromJson(preferences.getString(key, null), type)

        override fun set(key: String, value: T, editor: SharedPreferences.Editor) {
            editor.putString(key, Gson().toJson(value))
        }
    }

    /**
     * Boolean flags. Each method reads the literal key string it names, so renaming a key leaves
     * earlier stored values unread.
     */
    fun allowAccountUpdate(): Preference<Boolean> = preferences.getBoolean("allowAccountUpdate")
    fun allowPasswordReset(): Preference<Boolean> = preferences.getBoolean("allowPasswordReset")
    fun allowTitleUpdate(): Preference<Boolean> = preferences.getBoolean("allowTitleUpdate")
    fun homeSearchDisabled(): Preference<Boolean> = preferences.getBoolean("homeSearchDisabled")
    fun homeSearchChatsDisabled(): Preference<Boolean> = preferences.getBoolean("homeSearchChatsDisabled")
    fun homeSearchMessagesDisabled(): Preference<Boolean> = preferences.getBoolean("homeSearchMessagesDisabled")
    fun chatV2Enabled(): Preference<Boolean> = preferences.getBoolean("chatV2Enabled")
    fun onBoardingShown(): Preference<Boolean> = preferences.getBoolean("onBoardingShown")
    /**
     * The key here is passwordExpiration, without the method's get prefix.
     */
    fun getPasswordExpiration(): Preference<Boolean> = preferences.getBoolean("passwordExpiration")
    /**
     * The pin lock keys share the com.ekocustom.cppc.pin.lock prefix, as do the keys of
     * getPinLockKey, getWrongCount and getWaitingTime.
     */
    fun getEnablePin(): Preference<Boolean> = preferences.getBoolean("com.ekocustom.cppc.pin.lock.enable")
    fun getFingerprintError(): Preference<Boolean> = preferences.getBoolean("com.ekocustom.cppc.pin.lock.enablefingerprint")
    fun getIsBugScreenshotEnable(): Preference<Boolean> = preferences.getBoolean("isBugScreenshotEnable")
    fun mqttToastEnable(): Preference<Boolean> = preferences.getBoolean("mqttToastEnable")
    fun imageLoaderCacheCleared(): Preference<Boolean> = preferences.getBoolean("imageLoaderCacheCleared")

    fun coverPhoto(): Preference<String> = preferences.getString("coverPhoto")
    fun appLogo(): Preference<String> = preferences.getString("appLogo")
    fun adminPanelUrl(): Preference<String> = preferences.getString("adminPanelUrl")
    fun getPinLockKey(): Preference<String> = preferences.getString("com.ekocustom.cppc.pin.lock")
    fun myUserId(): Preference<String> = preferences.getString("myUserId")
    fun myNetworkId(): Preference<String> = preferences.getString("myNetworkId")
    fun getPendingAppLinkData(): Preference<String> = preferences.getString("pendingAppLinkData")
    fun bannerLastModified(): Preference<String> = preferences.getString("bannerLastModified")

    /**
     * Integer values. GetOnlineUserCountUC observes onlineUserCount and maps an unset null to 0.
     */
    fun taskBadgeCount(): Preference<Int> = preferences.getInteger("taskBadgeCount")
    fun formBadgeCount(): Preference<Int> = preferences.getInteger("formBadgeCount")
    fun cardBadgeCount(): Preference<Int> = preferences.getInteger("cardBadgeCount")
    fun workflowBadgeCount(): Preference<Int> = preferences.getInteger("workflowBadgeCount")
    fun getWrongCount(): Preference<Int> = preferences.getInteger("com.ekocustom.cppc.pin.lock.count")
    /**
     * The method reads getOnlineUserCont, but the key is onlineUserCount, the one
     * GetOnlineUserCountUC observes.
     */
    fun getOnlineUserCont(): Preference<Int> = preferences.getInteger("onlineUserCount")
    fun getRecentTaskCount(): Preference<Int> = preferences.getInteger("recentTaskCount")
    fun getRecentFormCount(): Preference<Int> = preferences.getInteger("recentFormCount")
    fun realmSchemaVersion(): Preference<Int> = preferences.getInteger("realmSchemaVersion")

    fun getWaitingTime(): Preference<Long> = preferences.getLong("com.ekocustom.cppc.pin.lock.time")
    fun getLastSeppukuTime(): Preference<Long> = preferences.getLong("lastSeppukuTime")
    fun getLastRealmCompactionTime(): Preference<Long> = preferences.getLong("lastRealmCompactionTime")

    fun forceUpdateResult(): Preference<ForceUpdateResult> = preferences.getEnum("forceUpdateResult", ForceUpdateResult::class.java)
    /**
     * Stored as JSON by GsonAdapter, so changing PasswordPolicyModel's fields changes what
     * previously stored text parses into.
     */
    fun getPasswordPolicyModel(): Preference<PasswordPolicyModel> =
            preferences.getObject("passwordPolicyModel", GsonAdapter(PasswordPolicyModel::class.java))
}
