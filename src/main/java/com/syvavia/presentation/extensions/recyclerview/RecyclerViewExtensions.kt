/*
 * Data binding adapter for the `data` attribute. It hands the value to the adapter's setData and
 * ignores RecyclerViews whose adapter is missing or of another kind.
 */
package com.syvavia.presentation.extensions.recyclerview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.syvavia.presentation.view.recyclerview.RecyclerViewBindableAdapter

@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    (recyclerView.adapter as? RecyclerViewBindableAdapter<T>)?.setData(data)
}
