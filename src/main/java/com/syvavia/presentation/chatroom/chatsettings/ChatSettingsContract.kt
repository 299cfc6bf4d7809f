/*
 * Declares what the chat settings screen shows, and the two presenters it drives: one validates
 * and saves the chat title, the other leaves the chat.
 */
package com.syvavia.presentation.chatroom.chatsettings

interface ChatSettingsContract {

    interface View {
        fun displayProgressDialog()
        fun dismissProgressDialog()
        fun exitChatRoom()
        fun displayErrorDialog()
    }

    interface ChatTitleView {
        fun displayProgressDialog()
        fun dismissProgressDialog()
        fun onUpdateChatTitleSuccess()
    }

    interface ChatTitlePresenter {
        fun validateChatTitle()
        fun updateChatTitle()
    }

    interface LeaveChatPresenter {
        fun leaveChat()
    }
}
