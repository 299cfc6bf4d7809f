/*
 * Declares the chat room screen's two sides. The view hands the presenter its chat room, send
 * button, compose view, thread id and lifecycle. The presenter is set up in onCreate and completed
 * once data is ready.
 */
package com.syvavia.presentation.chatroom.fragment;

import com.syvavia.chatroom.view.ChatRoom;
import com.syvavia.presentation.chatroom.view.compose.ComposeViewGetterListener;
import com.syvavia.presentation.chatroom.view.sendbutton.SendButtonView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

public interface ChatRoomFragmentContract {

    interface View extends ComposeViewGetterListener {
        ChatRoom getChatRoom();

        SendButtonView getFloatingSendButtonView();

        void createTask(String gid);

        void showTaskErrorDialog();

        /**
         * May be null, in which case send does nothing.
         */
        String getTid();

        LifecycleProvider<FragmentEvent> getProvider();
    }

    interface Presenter {
        void onCreate();

        void onDataReady();
    }
}
