package com.syvavia.presentation.chatroom.chatsettings

import android.os.Bundle
import com.syvavia.eko.Activities.BaseActivity
import com.syvavia.eko.R

/** Hosts the settings of the chat in the GROUP_ID extra; answers RESULT_OK once the user has left the chat. */
class ChatSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.chat_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ChatSettingsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        const val REQUEST_CODE = 71
    }
}
