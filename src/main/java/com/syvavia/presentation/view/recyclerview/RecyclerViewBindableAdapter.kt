package com.syvavia.presentation.view.recyclerview

/** An adapter that takes its rows from a data binding. */
interface RecyclerViewBindableAdapter<T> {
    fun setData(data: T)
}
