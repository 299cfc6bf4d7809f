/*
 * Builds string URLs for server and admin-panel pages by appending fixed paths to base addresses.
 * The bases come from EkoSharedPreferencesSingleWrapper, which is called again on every request
 * rather than cached here, so each URL reflects the currently stored base.
 */
package com.syvavia.util

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.eko.BuildConfig

object Urls {

    //region Admin Panel
    //============================================================================================
    fun adminPanel(): String {
        // The admin-panel base is read from preferences and is also the prefix for library() and
        // createFormTemplate().
        return EkoSharedPreferencesSingleWrapper.adminPanelUrl()
    }
    //============================================================================================
    //endregion

    //region Invite URL
    //============================================================================================
    fun invite(userId: String): String {
        // The "custom" build flavor uses a separate invite path; every other flavor shares the
        // plain one.
        return if (BuildConfig.FLAVOR == "custom") {
            // For example, userId "abc" yields base + "/invite/custom?id=abc&v=1&device=android",
            // with the id inserted as given.
            EkoSharedPreferencesSingleWrapper.serverHttpUrl() + String.format("/invite/custom?id=%s&v=1&device=android", userId)
        } else {
            EkoSharedPreferencesSingleWrapper.serverHttpUrl() + String.format("/invite?id=%s&v=1&device=android", userId)
        }
    }
    //============================================================================================
    //endregion

    //region Reset Password
    //============================================================================================
    fun resetPassword(): String {
        return EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/password/forgot"
    }

    /**
     * This is only a path fragment, not a full URL, so callers must match or combine it
     * themselves.
     */
    fun resetPasswordDonePart() = "/login"
    //============================================================================================
    //endregion

    //region Library
    //============================================================================================
    fun library() = adminPanel() + "/content/view/category"

    //============================================================================================
    //endregion

    //region Create Form Template
    //============================================================================================
    fun createFormTemplate(): String {
        // The trailing slash is kept so that callers can append a form segment directly.
        return adminPanel() + "/forms/";
    }
    //============================================================================================
    //endregion

    fun webView() = EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/webview/v2"

    fun changePasswordUrl(): String = EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/password/change"

    fun stickers() = EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/stickers/assets/"

    /**
     * The result ends in "code=", so the caller must append the code value to complete the URL.
     */
    fun oktaResponse(): String = EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/sso/saml/code?code="

}
