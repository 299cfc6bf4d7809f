/*
 * Base fragment for paged chat lists. It shows the presenter's rows in a RecyclerView through an
 * adapter the subclass supplies, backed by collection, and asks the presenter for more once the
 * last row is visible. The presenter replaces the rows with notifyDataSetChanged and toggles a
 * loading footer with showFooter. The footer stays the collection's last item through row updates.
 * presenter must be set before the view is created, because onViewCreated calls onCreate on it.
 */
package com.syvavia.presentation.chatlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pedrogomez.renderers.ListAdapteeCollection
import com.syvavia.App.EkoFragmentV2
import com.syvavia.Models.GroupDB
import com.syvavia.config.EkoConfig
import com.syvavia.eko.R
import com.syvavia.recents.view.ChatEmptyView
import com.trello.rxlifecycle3.LifecycleProvider

/** A page of chats: the presenter's rows in a list, with an empty state until there are groups; the end of the list asks for the next page. */
abstract class ChatListFragment : EkoFragmentV2(), ChatListFragmentContract.View {

    lateinit var presenter: ChatListFragmentContract.Presenter

    val collection = ListAdapteeCollection<Any>()

    val config = EkoConfig()

    /**
     * Tracks whether ChatListFooter is in collection, so that notifyDataSetChanged can re-add it
     * after replacing the rows.
     */
    private var footer = false

    abstract val adapter: ChatListRendererAdapter

    override val provider: LifecycleProvider<*> get() = this

    override fun getFragmentLayoutRes(): Int = R.layout.fragment_chat_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.view_chat_list_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = askAtEnd(recyclerView)
            })
        }
        view.findViewById<ChatEmptyView>(R.id.view_chat_list_empty_view).setRecentTypes(chatType)
        presenter.onCreate()
    }

    override fun hideEmptyState() {
        view?.findViewById<View>(R.id.view_chat_list_empty_view)?.visibility = View.GONE
    }

    override fun notifyDataSetChanged(items: List<Any>) {
        collection.clear()
        collection.addAll(items)
        if (footer) collection.add(ChatListFooter)
        adapter.notifyDataSetChanged()
    }

    override fun showFooter(show: Boolean) {
        // A call with the current value is ignored, so the footer is never added twice.
        if (footer == show) return
        footer = show
        if (show) collection.add(ChatListFooter) else collection.remove(ChatListFooter)
        adapter.notifyDataSetChanged()
        // A page that brought no new rows leaves the end showing, and no scroll follows.
        if (!show) view?.findViewById<RecyclerView>(R.id.view_chat_list_recycler_view)?.let(::askAtEnd)
    }

    private fun askAtEnd(list: RecyclerView) {
        // For example, 20 chat rows plus the footer give a size of 21. The request fires once
        // position 20, the footer itself, is visible.
        if ((list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= collection.size - 1)
            // Only GroupDB rows are counted, so the footer and any other row kinds do not change
            // the number passed to the presenter.
            presenter.onScrolledToEnd(collection.count { it is GroupDB })
    }
}
