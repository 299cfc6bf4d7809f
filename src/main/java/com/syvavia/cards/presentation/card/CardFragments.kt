/*
 * Builds the card screen's small fragments in code: a close button, a bar of action buttons, an
 * offline notice and a notice that someone else is editing. Button clicks go to the host activity,
 * which must implement CardNavigationBar.OnNavigationItemClick, except the add-component buttons,
 * which call the card client directly; the editing notice reads the name from its arguments.
 */
package com.syvavia.cards.presentation.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvavia.card.customview.CardNavigationBar
import com.syvavia.cards.extensions.deprecated.CardApp
import com.syvavia.eko.R

/** The card screen's toolbar: closes the card. */
class CardToolbarFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            id = R.id.card_action_dismiss
            setText(R.string.card_close)
            // The activity is cast on each tap, so a host that does not implement
            // OnNavigationItemClick fails only when the button is pressed.
            setOnClickListener { (activity as CardNavigationBar.OnNavigationItemClick).onDismissItemClick() }
        }
}

/** The card screen's actions, each handed to the screen; the component buttons go through the card client. */
class CardActionMenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bar = CardNavigationBar(inflater.context)
        // Here the cast runs once while the view is built, so a wrong host fails as soon as the
        // fragment is shown, and every click lambda reuses this reference.
        val host = activity as CardNavigationBar.OnNavigationItemClick
        // Each entry is view id, label and click action, and buttons are added to the bar in list
        // order; the last four open component pickers through the card client with the activity as
        // context.
        listOf<Triple<Int, Int, () -> Unit>>(
            Triple(R.id.card_action_add_people, R.string.card_add_people) { host.onAddPeopleItemClick() },
            Triple(R.id.card_action_comment, R.string.card_comment) { host.onCommentItemClick() },
            Triple(R.id.card_action_log, R.string.card_activity_log) { host.onActivityLogItemClick() },
            Triple(R.id.card_action_due_date, R.string.card_due_date) { host.onDueDateItemClick() },
            Triple(R.id.card_action_priority, R.string.card_priority) { host.onPriorityItemClick() },
            Triple(R.id.card_action_favorite, R.string.card_favorite) { host.onFavoriteItemClick() },
            Triple(R.id.card_action_status, R.string.card_status) { host.onCardStatusItemClick() },
            Triple(R.id.card_action_delete, R.string.card_delete) { host.onDeleteItemClick() },
            Triple(R.id.card_action_checkbox, R.string.card_add_checkbox) { CardApp.get().checkBox(requireActivity()) },
            Triple(R.id.card_action_text, R.string.card_add_text) { CardApp.get().subCard(requireActivity()) },
            Triple(R.id.card_action_photo, R.string.card_add_photo) { CardApp.get().image(requireActivity()) },
            Triple(R.id.card_action_file, R.string.card_add_file) { CardApp.get().file(requireActivity()) }
        ).forEach { (viewId, text, click) ->
            bar.addView(Button(inflater.context).apply {
                id = viewId
                setText(text)
                setOnClickListener { click() }
            })
        }
        return bar
    }
}

/** Shown while the app has no connection. */
class CardOfflineFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.card_offline) }
}

/** Shown while someone else edits the card. */
class CardEditingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.card_editing_text
            // requireArguments throws when the fragment was created without arguments; a missing
            // "username" key passes null to the format.
            text = getString(R.string.card_editing, requireArguments().getString("username"))
        }
}
