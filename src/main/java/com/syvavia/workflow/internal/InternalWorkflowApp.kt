package com.syvavia.workflow.internal

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper

/** What the workflow module takes from the app. */
object InternalWorkflowApp {

    fun getEssentialFunctions(): EssentialFunctions = EssentialFunctions

    object EssentialFunctions {
        fun getMyUserId(): String = EkoSharedPreferencesSingleWrapper.myUserId()
    }
}
