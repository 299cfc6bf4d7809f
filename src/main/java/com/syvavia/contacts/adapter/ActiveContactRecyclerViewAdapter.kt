/*
 * Shows a horizontal-agnostic list of active contacts, binding each row's name, position title and
 * avatar. Rows are always marked online. Each row view carries the contact's _id as a tag under
 * the R.string.KEY_USER_ID key. The click listener reads that tag back and hands the id to
 * OnActiveContactClickListener.
 */
package com.syvavia.contacts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvavia.contacts.model.ActiveContact
import com.syvavia.contacts.model.Contacts
import com.syvavia.eko.R
import com.syvavia.feature.authorized.avatar.view.AvatarView

class ActiveContactRecyclerViewAdapter(var activeContactList: List<ActiveContact>, private val activeContactClickListener: OnActiveContactClickListener)
    : RecyclerView.Adapter<ActiveContactRecyclerViewAdapter.ActiveContactViewHolder>() {

    /**
     * Only swaps the backing list reference; getItemCount and binding read the new list from then
     * on, and no notify call is made here.
     */
    fun submitList(activeContactList: List<ActiveContact>) {
        this.activeContactList = activeContactList
    }

    private fun getContent(position: Int): ActiveContact {
        return activeContactList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveContactViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_active_contact, parent, false)
        return ActiveContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActiveContactViewHolder, position: Int) {
        val context = holder.view.context

        // The name is formatted according to the global Contacts.getNameSettings() preference.
        holder.nameTextView.text = getContent(position).getName(Contacts.getNameSettings())
        // A null position becomes an empty string so a recycled row doesn't keep the previous
        // contact's title.
        holder.titleTextView.text = getContent(position).position ?: ""
        holder.avatarView.withContact(getContent(position))
        holder.avatarView.showOnline(true)
        // The id is stored on the view rather than captured from position, so the click reports
        // whichever contact was last bound to this row.
        holder.view.setTag(R.string.KEY_USER_ID, getContent(position)._id)
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The tag is cast to a non-null String, so a row whose _id was null would fail
                // here on click.
                activeContactClickListener.onActiveContactClick(view.getTag(R.string.KEY_USER_ID) as String)
            }
        })
    }

    override fun getItemCount(): Int {
        return activeContactList.size
    }

    class ActiveContactViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var nameTextView: TextView = view.findViewById(com.ekocustom.cppc.R.id.contact_name_text_view)
        var titleTextView: TextView = view.findViewById(com.ekocustom.cppc.R.id.contact_title_text_view)
        var avatarView: AvatarView = view.findViewById(R.id.contact_avatar_image_view)
        var externalTagView: View = view.findViewById(R.id.contact_external_tag)
    }

    interface OnActiveContactClickListener {
        fun onActiveContactClick(userId: String)
    }
}
