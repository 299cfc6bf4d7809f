/*
 * Builds and binds the header row of a forum list: a leaderboard preview, a sort spinner and a
 * nested list of notification rows for the current group. The caller creates the holder with
 * createViewHolder and then passes it to onBindViewHolder along with the group, the raw
 * notifications and the callbacks. Holders of any other type are ignored. Close taps on
 * notification rows are forwarded to the most recently bound Listener.
 */
package com.syvavia.unlock.forum

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvavia.App.RealmLogger
import com.syvavia.Models.SortOption
import com.syvavia.Models.UnlockBoardType
import com.syvavia.eko.R
import com.syvavia.unlock.model.reponse.NotificationsItem

class ForumHeader {
    private var listener: Listener? = null
    /**
     * Position restored into the spinner on each bind; nothing here updates it when the user picks
     * another option.
     */
    var sortIndex = 0
    var sortOption: SortOption = SortOption.TRENDING

    /**
     * One adapter per header, created on first use and reused by every bind, so each bind replaces
     * its rows.
     */
    private val adapter: ActionNotificationAdapter by lazy {
        ActionNotificationAdapter()
    }

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.header_unlock, parent, false)
        return ForumHeaderViewHolder(view)
    }

    fun onBindViewHolder(context: Context,
                         listener: Listener,
                         holder: RecyclerView.ViewHolder,
                         groupId: String,
                         groupName: String,
                         notificationsItems: List<NotificationsItem>,
                         onItemSelectedListener: AdapterView.OnItemSelectedListener) {
        if (holder is ForumHeaderViewHolder) {

            holder.leaderBoardView.init(
                RealmLogger.getInstance(),
                holder.itemView,
                groupId, UnlockBoardType.GLOBAL_BOARD.boardType
            )

            val spinnerAdapter = ArrayAdapter(
                context,
                R.layout.unlock_spinner_item,
                SortOption.getSortOptionTitle(context)
            )
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown)
            holder.spinner.adapter = spinnerAdapter
            holder.spinner.setSelection(this.sortIndex)
            // The leaderboard view and its header both open the same leaderboard screen for this
            // group.
            holder.leaderBoardView.setOnClickListener {
                LeaderBoardActivity.start(context, groupId, groupName)
            }
            holder.leaderBoardHeader.setOnClickListener {
                LeaderBoardActivity.start(context, groupId, groupName)
            }
            holder.spinner.onItemSelectedListener = onItemSelectedListener

            val notificationRecycleView = holder.notificationRecycleView
            notificationRecycleView.layoutManager = LinearLayoutManager(context)
            notificationRecycleView.adapter = adapter

            // The adapter callback reads this field at tap time, so a later bind with a new
            // listener also redirects taps from rows already shown.
            this.listener = listener
            adapter.setActionNotificationModelList(groupId, notificationsItems)
            adapter.setListener(object : ActionNotificationAdapter.Listener {
                override fun onCloseClickedListener(ids: List<String>) {
                    this@ForumHeader.listener?.onCloseClickedListener(ids)
                }
            })
        }
    }

    interface Listener {
        fun onCloseClickedListener(notificationIds: List<String>)
    }
}
