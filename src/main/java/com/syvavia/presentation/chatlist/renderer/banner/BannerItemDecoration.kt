/*
 * Puts horizontal space on both sides of each banner, with none above or below.
 */
package com.syvavia.presentation.chatlist.renderer.banner

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converts 8 dp to pixels and truncates the result; at density 2.75 this gives 22.
     */
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, 0, spacing, 0)
    }
}
