/*
 * Wires the chat room presenter into a thread fragment. The factory binds the view and an optional
 * compose view, and the module binds ChatRoomFragmentPresenter as the Presenter that inject
 * supplies.
 */
package com.syvavia.presentation.chatroom.fragment;

import androidx.annotation.Nullable;

import com.syvavia.presentation.chatroom.view.compose.ComposeView;
import com.syvavia.thread_.activity.DeprecatedThreadFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;

@Component(modules = ChatRoomFragmentComponent.PresenterModule.class)
public interface ChatRoomFragmentComponent {

    void inject(DeprecatedThreadFragment fragment);

    @Component.Factory
    interface Factory {
        /**
         * composeView may be null, but view must not be.
         */
        ChatRoomFragmentComponent create(@BindsInstance ChatRoomFragmentContract.View view,
                @BindsInstance @Nullable ComposeView composeView);
    }

    @Module
    abstract class PresenterModule {
        @Binds
        abstract ChatRoomFragmentContract.Presenter presenter(ChatRoomFragmentPresenter presenter);
    }
}
