/*
 * Summarises the current user's notifications for one group into at most two dismissible rows, one
 * for items flagged as poster and one for the rest. setActionNotificationModelList filters the raw
 * items by group and stored user id, splits them on the poster flag and folds each part into a
 * single model. onBindViewHolder then picks the poster or participant text for each row. Tapping
 * close hands the row's ids to the listener before the row is dropped, so setListener should be
 * called before users can tap.
 */
package com.syvavia.unlock.forum

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.eko.R
import com.syvavia.unlock.model.ActionNotificationModel
import com.syvavia.unlock.model.reponse.NotificationsItem

class ActionNotificationAdapter : RecyclerView.Adapter<ActionNotificationAdapter.ActionNotificationViewHolder>() {

    /**
     * Receives the ids of a dismissed row; while it is null, a close tap only removes the row.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onCloseClickedListener(ids: List<String>)
    }

    companion object {
        /**
         * Maximum characters kept from a single item's name before "..." is appended; the poster
         * row keeps more than the participant row.
         */
        private const val TITLE_POSTER_LENGTH = 35
        private const val TITLE_PARTICIPATE_LENGTH = 15
    }

    /**
     * Backing rows, rebuilt by setActionNotificationModelList; they hold at most one poster row
     * followed by at most one participant row.
     */
    private val actionNotificationModelList = mutableListOf<ActionNotificationModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionNotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_action_notification, parent, false)
        return ActionNotificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return actionNotificationModelList.size
    }

    override fun onBindViewHolder(holder: ActionNotificationViewHolder, position: Int) {
        val actionNotificationModel = actionNotificationModelList[position]
        if (actionNotificationModel.isPoster) {
            setActionNotificationAdmin(holder, actionNotificationModel)
        } else {
            setActionNotificationParticipated(holder, actionNotificationModel)
        }
        // The model is captured at bind time, so the click reports that row's ids, while the
        // position is read at click time because earlier removals may have shifted it.
        holder.closeImageView?.setOnClickListener {
            listener?.onCloseClickedListener(actionNotificationModel.ids)
            removeItem(actionNotificationModel, holder.adapterPosition)
        }
    }

    private fun setActionNotificationAdmin(holder: ActionNotificationViewHolder, actionNotificationModel: ActionNotificationModel) {
        // For a grouped row the format argument is the count; a single row uses its name, possibly
        // shortened, and bolds it.
        if (actionNotificationModel.count > 1) {
            holder.messageTextView?.text = holder.messageTextView?.context?.getString(
                R.string.delete_message_by_admin_more_than_one,
                actionNotificationModel.count
            )
                ?: ""
        } else {
            val message = holder.messageTextView?.context?.getString(
                R.string.delete_message_by_admin,
                actionNotificationModel.message
            ) ?: ""
            holder.messageTextView?.text = setBoldOnText(
                message,
                actionNotificationModel.message
            )
        }
    }

    private fun setActionNotificationParticipated(holder: ActionNotificationViewHolder, actionNotificationModel: ActionNotificationModel) {
        if (actionNotificationModel.count > 1) {
            holder.messageTextView?.text = holder.messageTextView?.context?.getString(
                R.string.delete_message_for_participate_more_than_one,
                actionNotificationModel.count
            )
                ?: ""
        } else {
            val message = holder.messageTextView?.context?.getString(
                R.string.delete_message_for_participate,
                actionNotificationModel.message
            )
                ?: ""
            holder.messageTextView?.text = setBoldOnText(message, actionNotificationModel.message)
        }
    }

    /**
     * Removes the first equal model, then notifies at the given position; callers pass the
     * holder's current adapter position so the animation matches the removed row.
     */
    private fun removeItem(actionNotificationModel: ActionNotificationModel, position: Int) {
        this.actionNotificationModelList.remove(actionNotificationModel)
        notifyItemRemoved(position)
    }

    private fun getActionNotificationModelList(
        notificationsItems: List<NotificationsItem>,
        isPoster: Boolean
    ): ActionNotificationModel {
        // One item keeps its own name and id; several items are summarised by their count with
        // every id kept, so one close tap dismisses them all. Missing ids become empty strings.
        // Example: three items give message "3", count 3 and three ids.
        return when {
            (notificationsItems.size == 1) -> {
                val first = notificationsItems.first()
                return ActionNotificationModel(
                    getMessage(first.name ?: "", isPoster),
                    notificationsItems.size,
                    isPoster,
                    listOf(first.id ?: "")
                )
            }
            (notificationsItems.size > 1) -> {
                val ids = (notificationsItems.map {
                    it.id ?: ""
                })
                return ActionNotificationModel(
                    getMessage(notificationsItems.size.toString(), isPoster),
                    notificationsItems.size,
                    isPoster,
                    ids
                )
            }
            else -> ActionNotificationModel()
        }
    }

    /**
     * Example: a 40-character name on the poster row becomes its first 35 characters plus "...",
     * 38 in all; on the participant row a 20-character name becomes 15 characters plus "...".
     */
    private fun getMessage(name: String, isPoster: Boolean): String {
        val numberOfMaxText = if (isPoster) {
            TITLE_POSTER_LENGTH
        } else {
            TITLE_PARTICIPATE_LENGTH
        }
        return if (name.length > numberOfMaxText) {
            "${name.substring(0, numberOfMaxText)}..."
        } else {
            name
        }
    }

    // Makes every case-insensitive occurrence of textBold bold.
    private fun setBoldOnText(text: String, textBold: String): SpannableStringBuilder {
        val str: CharSequence = text
        val spannable = SpannableStringBuilder(str)
        val lengthBoldStr = textBold.length
        // Without this return an empty search string would match at the same index forever,
        // because end would never move past it.
        if (lengthBoldStr == 0) {
            return spannable
        }
        var indexOfStr = str.indexOf(textBold, 0, true)
        // Searching again from end keeps matches from overlapping; for "ab" in "ABab" the spans
        // cover 0 to 2 and 2 to 4.
        while (indexOfStr >= 0) {
            val end = indexOfStr + lengthBoldStr
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOfStr,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            indexOfStr = str.indexOf(textBold, end, true)
        }
        return spannable
    }

    fun setActionNotificationModelList(groupId: String, notificationsItems: List<NotificationsItem>) {
        // Old rows are dropped first, so the list shows only what this call builds, even when
        // nothing matches.
        this.actionNotificationModelList.clear()
        val myId = EkoSharedPreferencesSingleWrapper.myUserId()
        // Only items for this group that belong to the stored user id count toward either row.
        val notificationsItemFilterMyId = notificationsItems.filter { it.groupId == groupId && it.userId == myId }
        if (notificationsItemFilterMyId.isNotEmpty()) {
            val admin: ActionNotificationModel = getActionNotificationModelList(
                notificationsItemFilterMyId.filter { it.isPoster },
                true
            )
            val participated = getActionNotificationModelList(
                notificationsItemFilterMyId.filter { !it.isPoster },
                false
            )
            // An empty part yields the no-argument model; a row is added only when its count is
            // above zero, poster row first.
            if (admin.count > 0) {
                this.actionNotificationModelList.add(admin)
            }

            if (participated.count > 0) {
                this.actionNotificationModelList.add(participated)
            }
        }
        // Called even when the list stayed empty, so rows from an earlier call disappear.
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class ActionNotificationViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        var closeImageView: ImageView? = null
        var messageTextView: TextView? = null

        /**
         * Views are looked up once per holder; a missing id leaves the field null, and the bind
         * methods then skip that view through safe calls.
         */
        init {
            closeImageView = view.findViewById(R.id.close_button)
            messageTextView = view.findViewById(R.id.message_textview)
        }
    }
}
