/*
 * Looks up the theme and accent colours from resources through Eko.get() on each call, and holds a
 * grey hex default for reaction backgrounds.
 */
package com.syvavia.util

import androidx.core.content.ContextCompat
import com.syvavia.App.Eko
import com.syvavia.eko.R

object Colors {

    const val DEFAULT_REACTION_BACKGROUND_COLOR = "#9E9E9E"

    fun theme(): Int = ContextCompat.getColor(Eko.get(), R.color.AppPrimaryColor)

    fun action(): Int = ContextCompat.getColor(Eko.get(), R.color.AccentColor)
}
