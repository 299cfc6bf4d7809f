/*
 * Maps a boolean to VISIBLE or GONE, so hidden views take no space.
 */
package com.syvavia.eko.Utils

import android.view.View

object Booleans {

    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
