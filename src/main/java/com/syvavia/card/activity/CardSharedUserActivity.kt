package com.syvavia.card.activity

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.card.adapter.CardSharedUserAdapter
import com.syvavia.card.collection.CardUserCollection
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.presenter.CardSharedUserPresenter
import com.syvavia.card.view.CardSharedUserView
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.eko.R

/** A card's members; in edit mode tapped members are selected, and removed together. */
class CardSharedUserActivity : BaseActivity(), CardSharedUserView {

    private val presenter = CardSharedUserPresenter(this, this)
    private val users = ArrayList<CardUserDB>()
    private val adapter = CardSharedUserAdapter(CardUserCollection(users))

    override fun getActivityLayoutRes(): Int = R.layout.activity_card_shared_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.card_member_list).apply {
            layoutManager = LinearLayoutManager(this@CardSharedUserActivity)
            adapter = this@CardSharedUserActivity.adapter
        }
        findViewById<Button>(R.id.card_member_edit).setOnClickListener { setMemberEditable(!adapter.isEditable) }
        findViewById<Button>(R.id.card_member_remove).setOnClickListener { presenter.removeMembers(adapter.userIds) }
        presenter.init(CardIntent.getCardId(intent)!!)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun setMemberEditable(editable: Boolean) {
        adapter.setEditable(editable)
    }

    override fun addOrRemoveUser(userId: String) {
        adapter.addOrRemoveUserId(userId)
    }

    override fun presentSharedUsers(users: List<CardUserDB>) {
        this.users.clear()
        this.users.addAll(users)
        adapter.notifyDataSetChanged()
    }

    override fun terminateView() {
        finish()
    }
}
