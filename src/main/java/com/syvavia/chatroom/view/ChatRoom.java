package com.syvavia.chatroom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.eko.R;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.thread_.model.Message;
import com.syvavia.thread_.model.MessageForwardingListener;
import com.syvavia.thread_.view.AudioVisualizer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A thread's messages, oldest first; a long press starts picking messages to forward. */
public class ChatRoom extends FrameLayout {
    RecyclerView recyclerView;
    TextView forwardButton;
    ScrollDown scrollDownButton;
    AudioVisualizer voiceVisualizer;

    private ThreadActivity activity;
    private MessageForwardingListener messageForwardingListener;
    private String tid;
    private final List<MessageDB> messages = new ArrayList<>();
    private final Set<String> picked = new LinkedHashSet<>();
    private boolean forwarding;
    private Disposable subscription;

    public ChatRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_chat_room, this);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MessageAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scrollDownButton.onListScrolled(!rv.canScrollVertically(1));
            }
        });
    }

    public void setActivity(ThreadActivity activity) {
        this.activity = activity;
    }

    public void setMessageForwardingListener(MessageForwardingListener listener) {
        messageForwardingListener = listener;
    }

    /** Zeroes the thread's unread counts here and tells the server it is read up to its last message. */
    public void markAsRead(String tid) {
        this.tid = tid;
        String lastId = null;
        try (Realm realm = RealmLogger.getInstance()) {
            MessageDB last = realm.where(MessageDB.class).equalTo("tid", tid).sort("created", Sort.DESCENDING).findFirst();
            if (last != null) lastId = last.get_id();
            realm.executeTransaction(r -> {
                ThreadUnreadDB unread = r.where(ThreadUnreadDB.class).equalTo("_id", tid).findFirst();
                if (unread == null) return;
                unread.setReadToSegment(unread.getMessageCount() - 1);
                unread.setUnreadCount(0);
                unread.setMentionCount(0);
            });
        }
        RxEkoStream.INSTANCE.send(ThreadRequestAction.MARK_READ, tid, lastId).subscribe((r, e) -> { });
    }

    /** Shows the thread's stored messages and follows their changes, staying at the bottom. */
    public void subscribe(String tagCategory, String tagDescription) {
        if (subscription != null) subscription.dispose();
        String threadId = tid;
        scrollDownButton.attachToThread(recyclerView, threadId);
        subscription = new EkoRealmQueryFactory<MessageDB>()
                .createFlowable(r -> r.where(MessageDB.class).equalTo("tid", threadId).equalTo("deleted", false).sort("created"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    boolean atBottom = !recyclerView.canScrollVertically(1);
                    messages.clear();
                    messages.addAll(list);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    if (atBottom && !messages.isEmpty()) recyclerView.scrollToPosition(messages.size() - 1);
                }, Throwable::printStackTrace);
    }

    void onForwardClicked() {
        if (!picked.isEmpty() && messageForwardingListener != null) messageForwardingListener.forward(new ArrayList<>(picked));
    }

    public void hideMessageForwarding() {
        if (!forwarding) return;
        forwarding = false;
        picked.clear();
        forwardButton.setVisibility(GONE);
        recyclerView.getAdapter().notifyDataSetChanged();
        if (messageForwardingListener != null) messageForwardingListener.stopMessageForwarding();
    }

    private void startMessageForwarding(MessageDB message) {
        forwarding = true;
        forwardButton.setVisibility(VISIBLE);
        if (messageForwardingListener != null) messageForwardingListener.startMessageForwarding();
        togglePicked(message);
    }

    private void togglePicked(MessageDB message) {
        if (!picked.remove(message.get_id())) picked.add(message.get_id());
        forwardButton.setEnabled(!picked.isEmpty());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) subscription.dispose();
        super.onDetachedFromWindow();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageDB message = messages.get(position);
            TextView row = (TextView) holder.itemView;
            try (Realm realm = RealmLogger.getInstance()) {
                UserDB user = realm.where(UserDB.class).equalTo("_id", message.getUid()).findFirst();
                row.setText(user == null ? Message.getPreviewContent(message) : User.fullName(user) + ": " + Message.getPreviewContent(message));
            }
            row.setBackgroundColor(picked.contains(message.get_id()) ? ContextCompat.getColor(getContext(), R.color.AppPrimaryColor) : Color.TRANSPARENT);
            row.setOnLongClickListener(v -> {
                if (!forwarding) startMessageForwarding(message);
                return true;
            });
            row.setOnClickListener(v -> {
                if (forwarding) togglePicked(message);
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
