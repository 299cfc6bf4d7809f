/*
 * Feeds the banner carousel. setData rebuilds the list with copies of its ends and redraws every
 * row. Each bound row gets its banner as the binding model and a close button that reports that
 * banner to the listener.
 */
package com.syvavia.presentation.chatlist.renderer.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.eko.R
import com.syvavia.eko.databinding.ViewBannerBinding
import com.syvavia.presentation.view.recyclerview.RecyclerViewBindableAdapter

/** The banners with the last one before the first and the first after the last, so the carousel loops. */
class ChatListBannerAdapter(private val listener: OnItemListener) :
    RecyclerView.Adapter<ChatListBannerAdapter.ViewHolder>(), RecyclerViewBindableAdapter<List<ChatListBanner>?> {

    interface OnItemListener {
        fun onDismiss(item: ChatListBanner)
    }

    private var items: List<ChatListBanner> = emptyList()

    override fun setData(data: List<ChatListBanner>?) {
        val banners = data.orEmpty()
        // Example: banners A, B, C become C, A, B, C, A. A single banner, or none, is kept as is.
        items = if (banners.size > 1) listOf(banners.last()) + banners + banners.first() else banners
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_banner, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.model = item
        // The listener gets the banner object rather than the position, so the copies at both ends
        // dismiss the same banner as the original.
        holder.binding.bannerClose.setOnClickListener { listener.onDismiss(item) }
        // Applies the binding at once, so the row shows this banner before it is laid out.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
