/*
 * Maps a boolean to VISIBLE or GONE, so false also removes the view from the layout.
 */
package com.syvavia.common.util

import android.view.View

object Views {

    fun booleanToVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
