/*
 * Asks the fragment for the next page once the list is scrolled to its end, reading the counts
 * from the fragment's recycler layout manager.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.eko.R

class CheckInLogExportUserPickerScrollListener(private val fragment: CheckInLogExportUserPickerFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = fragment.requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager?.childCount ?: -1
        val totalItemCount = fragment.requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager?.itemCount ?: 0
        val firstVisibleItems = (fragment.requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // For example, 5 visible children starting at position 15 of 20 items gives 20 >= 20, so a
        // load is requested; loadNextPage itself checks hasNextPage.
        if (visibleItemCount + firstVisibleItems >= totalItemCount) {
            fragment.loadNextPage()
        }
    }
}
