/*
 * Mention span style built from the given context: the app's primary color and a transparent
 * color, passed to MentionSpanConfig.
 */
package com.syvavia.presentation.chatroom.view.compose.mention

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.syvavia.eko.R

object ComposeViewMentionsSpanConfigBuilder {
    fun build(context: Context): MentionSpanConfig =
        MentionSpanConfig(ContextCompat.getColor(context, R.color.AppPrimaryColor), Color.TRANSPARENT)
}
