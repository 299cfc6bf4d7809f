package com.syvavia.card.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.presenter.CardSharedUserPresenter
import com.syvavia.card.view.CardSharedUserView
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.eko.R

/** A card's members; in edit mode tapped members are selected, and removed together. */
class CardSharedUserActivity : BaseActivity(), CardSharedUserView {

    private val presenter = CardSharedUserPresenter(this, this)
    private val selected = LinkedHashSet<String>()
    private var editable = false
    private lateinit var list: LinearLayout

    override fun getActivityLayoutRes(): Int = R.layout.activity_card_shared_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = findViewById(R.id.card_member_list)
        findViewById<Button>(R.id.card_member_edit).setOnClickListener { setMemberEditable(!editable) }
        findViewById<Button>(R.id.card_member_remove).setOnClickListener { presenter.removeMembers(selected.toTypedArray()) }
        presenter.init(CardIntent.getCardId(intent)!!)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun setMemberEditable(editable: Boolean) {
        this.editable = editable
        selected.clear()
    }

    override fun addOrRemoveUser(userId: String) {
        if (!selected.remove(userId)) selected.add(userId)
    }

    override fun presentSharedUsers(users: List<CardUserDB>) {
        list.removeAllViews()
        users.forEach { user ->
            list.addView(TextView(this).apply {
                text = user.firstname
                setOnClickListener { if (editable) presenter.onUserClick(user._id) }
            })
        }
    }

    override fun terminateView() {
        finish()
    }
}
