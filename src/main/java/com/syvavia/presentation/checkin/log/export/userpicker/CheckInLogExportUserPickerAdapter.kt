/*
 * Checkbox list for picking users: it holds the shown users and the selected uids, and it sends
 * the full selection to the listener after every checkbox change or list update.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.checkin.entity.CheckIODirectReportUser
import com.syvavia.eko.R

class CheckInLogExportUserPickerAdapter(private val listener: Listener) :
    RecyclerView.Adapter<CheckInLogExportUserPickerAdapter.ViewHolder>() {

    interface Listener {
        fun onSelectedItemsChanged(selectedUids: List<String>)
    }

    private val users = mutableListOf<CheckIODirectReportUser>()
    /**
     * Insertion-ordered with no duplicates, so selections are reported in the order they were
     * made.
     */
    private val selectedUids = linkedSetOf<String>()

    /**
     * Recomputed on each read, in selection order; a uid with no matching user is dropped.
     */
    val selectedItems: List<CheckIODirectReportUser>
        get() = selectedUids.mapNotNull { uid -> users.firstOrNull { it._id == uid } }

    fun updateUsers(users: List<CheckIODirectReportUser>) {
        this.users.clear()
        this.users.addAll(users)
        // Keeps only selections still in the new list: with a and b selected and new users b and
        // c, the listener receives [b].
        selectedUids.retainAll(users.map { it._id })
        notifyDataSetChanged()
        listener.onSelectedItemsChanged(selectedUids.toList())
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_check_in_export_user, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        // A recycled holder still carries the previous row's listener, and setting isChecked below
        // would fire it for the wrong uid.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = user.name
        holder.check.isChecked = user._id in selectedUids
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedUids.add(user._id) else selectedUids.remove(user._id)
            listener.onSelectedItemsChanged(selectedUids.toList())
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.check)
    }
}
