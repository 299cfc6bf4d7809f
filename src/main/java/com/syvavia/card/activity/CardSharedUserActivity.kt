/*
 * Manages a card's member list. The presenter sends the members to presentSharedUsers, which
 * refills one list that the adapter reads through CardUserCollection. Scrolling reports how far
 * the user has read, so the presenter can page in more. Typing shows a separate search list. The
 * add button opens a user picker, and its result is passed to addMembers. Edit mode lets taps
 * select members; the remove button sends the selected ids to removeMembers.
 */
package com.syvavia.card.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.pedrogomez.renderers.RendererBuilder
import com.syvavia.card.adapter.CardSharedUserSearchRendererAdapter
import com.syvavia.contacts.model.Contact
import com.syvavia.contacts.renderer.ContactRenderer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.card.adapter.CardSharedUserAdapter
import com.syvavia.card.collection.CardUserCollection
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.presenter.CardSharedUserPresenter
import com.syvavia.card.view.CardSharedUserView
import com.syvavia.chatv2.ui.activity.UserPickerActivity
import com.syvavia.eko.intent.OpenTaskUserPickerIntent
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.eko.R

/** A card's members, paged in as the list scrolls, and a search of them; colleagues picked from the network's contacts are added; in edit mode tapped members are selected, and removed together. */
class CardSharedUserActivity : BaseActivity(), CardSharedUserView {

    /**
     * Built when the field is initialized, with this screen as both arguments.
     */
    private val presenter = CardSharedUserPresenter(this, this)
    /**
     * The adapter's collection reads straight from this list, so it must be changed in place and
     * never replaced.
     */
    private val users = ArrayList<CardUserDB>()
    private val adapter = CardSharedUserAdapter(CardUserCollection(users))

    override fun getActivityLayoutRes(): Int = R.layout.activity_card_shared_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.card_member_list).apply {
            layoutManager = LinearLayoutManager(this@CardSharedUserActivity)
            adapter = this@CardSharedUserActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Passes how many rows have been reached: last visible index 19 gives 20. An
                    // empty list gives -1 + 1 = 0. It is called on every scroll event.
                    presenter.calculatePage((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1)
                }
            })
        }
        val results = findViewById<RecyclerView>(R.id.card_member_search_results).apply { layoutManager = LinearLayoutManager(this@CardSharedUserActivity) }
        findViewById<EditText>(R.id.card_member_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A blank query hides the results, but a new adapter is still built.
                results.visibility = if (s.isBlank()) View.GONE else View.VISIBLE
                results.adapter = CardSharedUserSearchRendererAdapter(CardIntent.getCardId(intent), RendererBuilder<Contact>(ContactRenderer(s.toString())), s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<Button>(R.id.card_member_add).setOnClickListener {
            // The picked users come back in onActivityResult under REQUEST_ADD_MEMBERS.
            startActivityForResult(OpenTaskUserPickerIntent(this, UserPickerActivity::class.java), REQUEST_ADD_MEMBERS)
        }
        findViewById<Button>(R.id.card_member_edit).setOnClickListener { setMemberEditable(!adapter.isEditable) }
        // Sends the ids selected in edit mode.
        findViewById<Button>(R.id.card_member_remove).setOnClickListener { presenter.removeMembers(adapter.userIds) }
        // Runs after the lists and buttons are wired, so the presenter's first callbacks find them
        // ready. A missing card id throws.
        presenter.init(CardIntent.getCardId(intent)!!)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no data, adds nobody.
        if (requestCode == REQUEST_ADD_MEMBERS && resultCode == RESULT_OK && data != null) {
            presenter.addMembers(OpenTaskUserPickerIntent.getSelectedUserIds(data).toTypedArray())
        }
    }

    override fun setMemberEditable(editable: Boolean) {
        adapter.setEditable(editable)
    }

    override fun addOrRemoveUser(userId: String) {
        adapter.addOrRemoveUserId(userId)
    }

    override fun presentSharedUsers(users: List<CardUserDB>) {
        // Cleared and refilled in place because CardUserCollection holds this same list.
        this.users.clear()
        this.users.addAll(users)
        adapter.notifyDataSetChanged()
    }

    override fun terminateView() {
        finish()
    }

    private companion object {
        const val REQUEST_ADD_MEMBERS = 41
    }
}
