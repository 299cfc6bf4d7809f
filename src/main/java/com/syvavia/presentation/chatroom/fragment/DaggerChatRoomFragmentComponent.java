/*
 * Implements the chat room component. The factory checks the view and keeps it, and inject builds
 * a presenter around that view and sets it on the thread fragment.
 */
package com.syvavia.presentation.chatroom.fragment;

import com.syvavia.presentation.chatroom.view.compose.ComposeView;
import com.syvavia.thread_.activity.DeprecatedThreadFragment;
import com.syvavia.thread_.activity.DeprecatedThreadFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChatRoomFragmentComponent implements ChatRoomFragmentComponent {
  private final ChatRoomFragmentContract.View view;

  private DaggerChatRoomFragmentComponent(ChatRoomFragmentContract.View viewParam) {
    this.view = viewParam;
  }

  public static ChatRoomFragmentComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(DeprecatedThreadFragment fragment) {
    // Each inject call creates a fresh presenter.
    DeprecatedThreadFragment_MembersInjector.injectPresenter(fragment, new ChatRoomFragmentPresenter(view));
  }

  private static final class Factory implements ChatRoomFragmentComponent.Factory {
    @Override
    public ChatRoomFragmentComponent create(ChatRoomFragmentContract.View view, ComposeView composeView) {
      // A null view throws here, before anything is built.
      Preconditions.checkNotNull(view);
      return new DaggerChatRoomFragmentComponent(view);
    }
  }
}
