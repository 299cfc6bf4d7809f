/*
 * Chat-room screen shown inside ThreadActivity. It binds the toolbar, chat room, compose bar and
 * floating send button, then gets its presenter from a Dagger component built with itself and the
 * compose view. The presenter is told onCreate once the view is set up and onDataReady once the
 * activity calls setupChat. A forwarding listener on the chat room swaps the compose bar for the
 * activity's action mode and launches the forwarding screen for a result.
 */
package com.syvavia.thread_.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.chatroom.view.ChatRoom;
import com.syvavia.chatv2.ui.customview.ChatEventBar;
import com.syvavia.chatv2.ui.customview.QuickReply;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Booleans;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.eko.intent.OpenTaskGroupAssigneeChooserIntent;
import com.syvavia.eko.views.DelayedToolbar;
import com.syvavia.messageforwarding.intent.MessageForwardingIntent;
import com.syvavia.presentation.chatroom.fragment.ChatRoomFragmentContract;
import com.syvavia.presentation.chatroom.fragment.DaggerChatRoomFragmentComponent;
import com.syvavia.presentation.chatroom.fragment.observer.ChatRoomImagePermissionObserver;
import com.syvavia.presentation.chatroom.view.compose.ComposeView;
import com.syvavia.presentation.chatroom.view.compose.ComposeViewGetterListener;
import com.syvavia.presentation.chatroom.view.compose.ComposeViewLayoutState;
import com.syvavia.presentation.chatroom.view.sendbutton.SendButtonView;
import com.syvavia.thread_.model.MessageForwardingListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

// Thread (chat room) fragment
@Deprecated
public class DeprecatedThreadFragment extends EkoFragmentV2 implements ChatRoomFragmentContract.View, ComposeViewGetterListener {

    /**
     * Assigned by a cast in onViewCreated, so this fragment works only inside ThreadActivity.
     */
    private ThreadActivity activity;
    private String tid;

    /**
     * This toolbar id comes from the com.ekocustom.cppc R class, unlike the other views.
     */
    @BindView(com.ekocustom.cppc.R.id.toolbar)
    DelayedToolbar toolbar;

    @BindView(R.id.chat_room)
    ChatRoom chatRoom;
    @BindView(R.id.compose)
    ComposeView compose;
    @BindView(R.id.send_fab_menu)
    SendButtonView sendFab;

    @Inject
    ChatRoomFragmentContract.Presenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initToolbar and before the click listener, both of which use the
        // activity.
        activity = (ThreadActivity) getActivity();

        initToolbar();
        // A photo from the picker the granted storage permission opens comes back to the activity (code 69).
        compose.getImageButton().setOnClickListener(v -> RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new ChatRoomImagePermissionObserver(activity, chatRoom)));

        // The presenter starts only after the toolbar and image button are wired.
        presenter.onCreate();
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_thread_;
    }

    @Override
    public void injectDependencies() {
        // The component receives the bound compose view, so the views must already be bound here.
        DaggerChatRoomFragmentComponent.factory()
                .create(this, compose)
                .inject(this);
    }

    private void initToolbar() {
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    }

    public void markAsRead(String tid) {
        chatRoom.markAsRead(tid);
    }

    /**
     * Passes the tag category and description to the chat room's subscription.
     */
    public void setupComposeBar(String tagCategory, String tagDescription) {
        chatRoom.subscribe(tagCategory, tagDescription);
    }

    public void updateToolbar(String subTitle, boolean online) {
        toolbar.setSubtitle(subTitle, online);
    }

    public void updateToolbar(String title, String subTitle, boolean online) {
        toolbar.setTitle(title);
        toolbar.setSubtitle(subTitle, online);
    }

    public DelayedToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public ComposeView getComposeView() {
        return compose;
    }

    @Override
    public QuickReply getQuickReply() {
        // This screen has no quick-reply view, so callers receive null.
        return null;
    }

    public void hideMessageForwarding() {
        chatRoom.hideMessageForwarding();
    }

    /**
     * Needs onViewCreated to have run, because it uses the activity and getView. It stores tid for
     * getTid and notifies the presenter last, after the chat room is wired.
     */
    public void setupChat(String tid, String groupId, String title) {
        this.tid = tid;

        chatRoom.setActivity(activity);
        ((ChatEventBar) getView().findViewById(R.id.chat_event_bar)).init(tid);
        chatRoom.markAsRead(tid);
        // Keeps the activity's action mode and the compose bar's visibility in step with the chat
        // room's selection mode.
        chatRoom.setMessageForwardingListener(new MessageForwardingListener() {
            @Override
            public void startMessageForwarding() {
                activity.startMessageForwardingActionMode();
                onMessageForwardingStarted();
            }

            @Override
            public void stopMessageForwarding() {
                activity.stopMessageForwardingActionMode();
                onMessageForwardingFinished();
            }

            @Override
            public void forward(List<String> messageIds) {
                // groupId and tid are captured from this setupChat call.
                Intent intent = MessageForwardingIntent.Companion.newIntent(activity, groupId, tid, messageIds.toArray(new String[0]));
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult.
                startActivityForResult(intent, MessageForwardingIntent.Companion.getREQUEST_CODE());
            }
        });

        presenter.onDataReady();
    }

    /** Back from the forwarding screen with the messages forwarded, the picking ends. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MessageForwardingIntent.Companion.getREQUEST_CODE() && resultCode == android.app.Activity.RESULT_OK) {
            hideMessageForwarding();
        }
    }

    public void onMessageForwardingFinished() {
        // The send button reappears unless the compose bar is in the audio state, where it stays
        // hidden.
        sendFab.setVisibility(Booleans.INSTANCE.toVisibility(compose.getSendButtonState() != ComposeViewLayoutState.AUDIO));
        compose.setVisibility(View.VISIBLE);
    }

    public void onMessageForwardingStarted() {
        // The keyboard and sticker popup close before the bar hides, so neither stays over the
        // message list.
        Utilities.hideKeyboard(compose.getMessageEditText());
        compose.showStickerPopup(false);
        sendFab.setVisibility(View.GONE);
        compose.setVisibility(View.GONE);
    }

    @Override
    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    @Override
    public SendButtonView getFloatingSendButtonView() {
        return sendFab;
    }

    //region Task Creation

    //opens up assignee chooser so that they can choose the member to assign the task
    @Override
    public void createTask(String gid) {
        OpenTaskGroupAssigneeChooserIntent intent = new OpenTaskGroupAssigneeChooserIntent(getContext(), gid);
        intent.setIncludeMySelf(true);
        // Started from the activity, so the chooser's result, with the current user included as a
        // choice, reaches the activity under request code 30 and not this fragment.
        getActivity().startActivityForResult(intent, 30);
    }

    @Override
    public void showTaskErrorDialog() {
        Dialogs.showError(getFragmentManager(), getString(R.string.tasks_please_enter_task_title));
    }

    @Override
    public String getTid() {
        return tid;
    }


    @Override
    public LifecycleProvider<FragmentEvent> getProvider() {
        // The fragment itself is the lifecycle provider the presenter binds its streams to.
        return this;
    }
    //endregion

}
