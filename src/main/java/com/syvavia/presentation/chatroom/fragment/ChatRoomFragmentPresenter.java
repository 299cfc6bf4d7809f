/*
 * Drives the chat room's compose bar. onCreate wires the listeners: typing toggles between the
 * send and record buttons, the send button posts the trimmed text, and holding the record button
 * records. onDataReady subscribes the chat room and looks up the stored thread by id to attach
 * mentions to its group, so it needs that thread to be in Realm already. A sent message is written
 * to Realm from the server's reply.
 */
package com.syvavia.presentation.chatroom.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Message;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.eko.Utils.Booleans;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.presentation.chatroom.view.compose.ComposeView;
import com.syvavia.presentation.chatroom.view.compose.ComposeViewLayoutState;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import javax.inject.Inject;

import org.json.JSONObject;

/** Sends the compose bar's text to the chat room's thread; "@name" suggests group members. */
public class ChatRoomFragmentPresenter implements ChatRoomFragmentContract.Presenter {

    private final ChatRoomFragmentContract.View view;

    @Inject
    public ChatRoomFragmentPresenter(ChatRoomFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        ComposeView compose = view.getComposeView();
        // Sets the buttons once for the initial text, before any edit fires the watcher.
        showSendButton(compose);
        compose.getMessageEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSendButton(compose);
            }
        });
        view.getFloatingSendButtonView().setOnClickListener(v -> send(compose));
        compose.getRecordButton().setOnTouchListener((v, event) -> {
            // Down starts recording. Up or cancel stops it, so an interrupted touch still ends the
            // recording.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.getChatRoom().startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                view.getChatRoom().stopRecording();
            }
            // Consumes every event; without consuming the down, the button would not receive the
            // up or cancel that stops recording.
            return true;
        });
    }

    @Override
    public void onDataReady() {
        view.getChatRoom().subscribe(null, null);
        // The Realm instance is closed when this block ends.
        try (Realm realm = RealmLogger.getInstance()) {
            ThreadDB thread = realm.where(ThreadDB.class).equalTo("_id", view.getTid()).findFirst();
            // If no thread is stored under the id, mentions stay unattached.
            if (thread != null) {
                view.getComposeView().getMentionsListener().attachToView(thread.getGid());
            }
        }
    }

    /** The send button while text is typed, else the voice note button. */
    private void showSendButton(ComposeView compose) {
        view.getFloatingSendButtonView().setVisibility(Booleans.INSTANCE.toVisibility(compose.getSendButtonState() != ComposeViewLayoutState.AUDIO));
        compose.getRecordButton().setVisibility(Booleans.INSTANCE.toVisibility(compose.getSendButtonState() == ComposeViewLayoutState.AUDIO));
    }

    private void send(ComposeView compose) {
        String text = compose.getComposeText().toString().trim();
        // Blank text or a missing thread id sends nothing and leaves the text in the box.
        if (text.isEmpty() || view.getTid() == null) {
            return;
        }
        // Clears the box before the reply arrives; the watcher then switches the buttons back to
        // record.
        compose.getMessageEditText().setText("");
        // The reply's first result is cast to the message JSON and written in a Realm transaction
        // on the main thread. The subscription is tied to the view provider's lifecycle.
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, view.getTid(), text, "text", null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SingleExtension.untilLifecycleEnd(view.getProvider()))
                .subscribe(result -> RealmUtil.executeTransaction(RealmLogger.getConfig(),
                        realm -> Message.createOrUpdate(realm, (JSONObject) result.getResult1().get())), new ErrorConsumer());
    }
}
