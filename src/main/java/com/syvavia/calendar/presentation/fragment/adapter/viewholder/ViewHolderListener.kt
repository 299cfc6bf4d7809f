/*
 * Callback for a tap on a list item, handed the item shown in that row.
 */
package com.syvavia.calendar.presentation.fragment.adapter.viewholder

interface ViewHolderListener<T> {
    fun onSelected(item: T)
}
