package com.syvavia.messageforwarding.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syvavia.Models.Group
import com.syvavia.Models.GroupDB
import com.syvavia.chatroom.view.MessageForwardingDirectList
import com.syvavia.chatroom.view.MessageForwardingGroupList
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.messageforwarding.intent.MessageForwardingIntent
import com.syvavia.messageforwarding.model.MessageForwarder
import com.syvavia.messageforwarding.model.OnTargetChatClickListener
import com.syvavia.rx.BaseObserver

/** Direct chats above group chats; the chat picked receives the intent's messages after confirmation. */
class MessageForwardingActivity : BaseActivity(), OnTargetChatClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(MessageForwardingDirectList(this@MessageForwardingActivity, intent), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(MessageForwardingGroupList(this@MessageForwardingActivity, intent), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    override fun onTargetChatClick(group: GroupDB) {
        MessageForwarder.create()
            .forwardToGroup(this, supportFragmentManager, group._id, Group(group).title, MessageForwardingIntent.getMessageIds(intent))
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
}
