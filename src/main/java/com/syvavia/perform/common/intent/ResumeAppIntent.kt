package com.syvavia.perform.common.intent

import android.content.Context
import android.content.Intent
import com.syvavia.eko.Activities.LaunchActivity

/** Brings the app back as its launcher would: the root of every notification back stack. */
object ResumeAppIntent {

    fun create(context: Context): Intent = Intent(context, LaunchActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
}
