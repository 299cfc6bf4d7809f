/*
 * The screen for choosing where forwarded messages go. It stacks a direct-chat list above a
 * group-chat list and adds a search menu item. A chat picked from either list, or returned by the
 * search, goes through forwardTo. For a workspace group, forwardTo opens the topic picker; for any
 * other chat, it forwards straight through MessageForwarder. The search and the topic picker both
 * answer through onActivityResult, and a completed forward sets RESULT_OK and finishes.
 */
package com.syvavia.messageforwarding.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syvavia.Models.Group
import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupType
import com.syvavia.chatroom.view.MessageForwardingDirectList
import com.syvavia.chatroom.view.MessageForwardingGroupList
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.eko.R
import com.syvavia.messageforwarding.intent.MessageForwardingIntent
import com.syvavia.messageforwarding.intent.TargetGroupSearchIntent
import com.syvavia.messageforwarding.intent.TargetThreadIntent
import com.syvavia.messageforwarding.model.MessageForwarder
import com.syvavia.messageforwarding.model.OnTargetChatClickListener
import com.syvavia.rx.BaseObserver

/**
 * Direct chats above group chats, and a search of the chats; the intent's messages go to a picked chat after
 * confirmation, or to a topic picked in a picked workspace.
 */
open class MessageForwardingActivity : BaseActivity(), OnTargetChatClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Both lists have height 0 and weight 1, so they split the screen's height evenly.
            addView(MessageForwardingDirectList(this@MessageForwardingActivity, intent), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(MessageForwardingGroupList(this@MessageForwardingActivity, intent), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_forward_search, Menu.NONE, R.string.general_search)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other menu items fall through to the base class.
        if (item.itemId != R.id.action_forward_search) return super.onOptionsItemSelected(item)
        startActivityForResult(TargetGroupSearchIntent.newIntent(this, MessageForwardingIntent.getFromGroupId(intent),
            MessageForwardingIntent.getFromThreadId(intent), MessageForwardingIntent.getMessageIds(intent)), TargetGroupSearchIntent.REQUEST_CODE)
        return true
    }

    override fun onTargetChatClick(group: GroupDB) = forwardTo(group._id, group.type, Group(group).title)

    /** A workspace's topics are offered first; a chat gets the messages in its discussion. */
    fun forwardTo(groupId: String, type: String?, name: String) {
        // The type string is parsed with fromApiString. For a workspace type the user picks a
        // topic next, and that screen's result comes back through onActivityResult.
        if (GroupType.WORKSPACE_GROUP_TYPES.contains(GroupType.fromApiString(type))) {
            startActivityForResult(TargetThreadIntent.newIntent(this, MessageForwardingIntent.getFromGroupId(intent),
                MessageForwardingIntent.getFromThreadId(intent), groupId, MessageForwardingIntent.getMessageIds(intent), name), TargetThreadIntent.REQUEST_CODE)
            return
        }
        // skip(1) drops the forwarder's first emission. Of the later values, true sets RESULT_OK
        // and closes this screen, and false keeps it open for another choice.
        MessageForwarder.create()
            .forwardToGroup(this, supportFragmentManager, groupId, name, MessageForwardingIntent.getMessageIds(intent))
            .skip(1)
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onNext(forwarded: Boolean) {
                    if (forwarded) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /** A topic forwarded to closes this screen; a chat picked in the search is forwarded to like a listed one. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search or topic pick leaves this screen open.
        if (resultCode != Activity.RESULT_OK) return
        // The search answers with a TargetThreadIntent that has EXTRA_GROUP_TYPE added, so the
        // TargetThreadIntent getters read its group id and name.
        if (requestCode == TargetGroupSearchIntent.REQUEST_CODE && data != null) {
            forwardTo(TargetThreadIntent.getToGroupId(data), data.getStringExtra(TargetGroupSearchActivity.EXTRA_GROUP_TYPE), TargetThreadIntent.getGroupName(data))
        } else {
            // Any other OK result ends the screen as forwarded. That covers the topic picker's
            // result and a search result that carries no data.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
