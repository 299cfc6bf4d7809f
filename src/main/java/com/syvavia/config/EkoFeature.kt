/*
 * Declares the app's feature modules, each pairing a string id with a string-resource title and a
 * fixed enabled flag. Tab and compose-bar enablement both simply return isEnabled, and both
 * indices are the entry's ordinal. Moving an entry therefore changes its indices. getById maps a
 * configuration id back to an entry.
 */
package com.syvavia.config

import androidx.annotation.StringRes

import com.syvavia.eko.R

enum class EkoFeature(val id: String,
                      @StringRes val title: Int,
                      val isEnabled: Boolean) {
    /**
     * Only HOME, DIRECTORY and PROFILE are enabled here; every other entry is passed false.
     */
    HOME("com.syvavia.core.home", R.string.chat_tabbar, true),
    DIRECTORY("com.syvavia.core.directory", R.string.ui_contacts_tab_title, true),
    CARD("com.syvavia.card", R.string.card_title, false),
    WORKFLOW("com.syvavia.workflow", R.string.workflow_2_tabbar, false),
    DISCOVER("com.syvavia.discover", R.string.unlock_title, false),
    TASK("com.syvavia.task", R.string.task_tab_menu, false),
    CHECK_IN("com.syvavia.checkin", R.string.check_in_tabbar, false),
    PROFILE("com.syvavia.core.profile", R.string.profile_tabbar, true),
    WEB_APP("com.syvavia.webapp", R.string.ui_webview_tabbar, false),
    PERFORM("com.syvavia.perform", R.string.perform_tabbar, false),
    COMMUNITY("com.syvavia.community", R.string.community_tabbar, false),
    LIBRARY("com.syvavia.library", R.string.km_tabbar, false),
    COMMENDATION("com.syvavia.commendation", R.string.top_commendation_header, false),
    FORM("com.syvavia.form", R.string.forms_tabbar, false),
    EPS("com.syvavia.eps", R.string.general_insights, false),
    LOGIN("com.syvavia.core.login", R.string.legal_agreement_title, false),
    VOIP("com.syvavia.voip", R.string.profile_call, false),
    JITSI("com.syvavia.jitsi", R.string.profile_conference, false),
    SHARE_OUT("com.syvavia.shareout", R.string.general_share, false),
    QR_CODE("com.syvavia.webhookqrcode", R.string.general_qr_code, false),
    ONLINE_INDICATOR("com.syvavia.onlineindicator", R.string.general_active, false),
    CLASS("com.syvavia.webapp.class", R.string.class_tabbar, false),
    CONTENT("com.syvavia.webapp.content", R.string.content_tabbar, false),
    SCHOOL("com.syvavia.webapp.school", R.string.school_tabbar, false),
    HELP("com.syvavia.webapp.help", R.string.help_tabbar, false),
    EXAM("com.syvavia.webapp.exam", R.string.exam_tabbar, false),
    SOCIAL("com.syvavia.social", R.string.general_social, false),
    CALENDAR("com.syvavia.calendar", R.string.general_calendar, false),
    LEARN("com.syvavia.webapp.learn", R.string.learn_tabbar, false),
    ME("com.syvavia.webapp.me", R.string.me_tabbar, false);

    val isTabEnabled
        get() = isEnabled
    /**
     * Ordinal-based, so HOME is 0, DIRECTORY 1 and PROFILE 7; inserting an entry above one shifts
     * its index.
     */
    val tabIndex
        get() = ordinal

    val isComposeBarEnabled
        get() = isEnabled
    val composeBarIndex
        get() = ordinal

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive id match, so
         * "com.syvavia.core.home" gives HOME. An unknown or empty id never throws; it falls
         * through to PROFILE.
         */
        fun getById(id: String): EkoFeature {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }

            return PROFILE
        }
    }
}
