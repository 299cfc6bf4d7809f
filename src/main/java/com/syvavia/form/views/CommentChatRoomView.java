/*
 * Builds its layout in code, a weighted list above an input bar. subscribe must be called first:
 * it sets tid, which sendComment needs, and binds a Realm query whose emissions replace the list
 * and mark the newest message read. A sent comment is never added to the list directly; the
 * server's answer is written to Realm and shows up through the query's next emission. Detaching
 * from the window disposes the query.
 */
package com.syvavia.form.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.card.util.EkoRealmQueryFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of one comment room (a task's or card's comment group): the stored messages of the room
 * in order, and a bar that sends a text comment to the server and stores the answer.
 */
public class CommentChatRoomView extends LinearLayout {

    public boolean isCommentTab;
    protected String tid;
    final RecyclerView recyclerView;
    final EditText input;
    final Button send;
    /**
     * A copy of the latest query result, which the adapter reads by position. It is changed only
     * in the subscriber, which runs on the main thread.
     */
    private final List<MessageDB> comments = new ArrayList<>();
    /**
     * The live query. It is replaced on every subscribe and disposed on detach.
     */
    private Disposable subscription;

    public CommentChatRoomView(Context context) {
        this(context, null);
    }

    public CommentChatRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentChatRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView. The empty anonymous subclass is needed because
                // RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(comments.get(position).getData());
            }

            @Override
            public int getItemCount() {
                return comments.size();
            }
        });
        // Height 0 with weight 1 lets the list take whatever height the bar leaves.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        send = new Button(context);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> sendComment(input.getText().toString()));
        // Width 0 with weight 1 lets the input fill the bar beside the button's natural width.
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the stored comments of the room tid, and follows their changes. */
    public void subscribe(String tid) {
        this.tid = tid;
        // Disposing the earlier query first stops the previous room's updates from overwriting
        // this room's list.
        if (subscription != null) subscription.dispose();
        // Queries only the undeleted messages of this room, oldest first by created, so the last
        // item is the newest.
        subscription = new EkoRealmQueryFactory<MessageDB>()
                .createFlowable(r -> r.where(MessageDB.class).equalTo("tid", tid).equalTo("deleted", false).sort("created"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    comments.clear();
                    comments.addAll(list);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Marks the room read up to the newest message on every emission, including
                    // those caused by this user's own comments. An empty room sends nothing.
                    if (!list.isEmpty()) markAsRead(list.get(list.size() - 1).get_id());
                }, Throwable::printStackTrace);
    }

    /** Tells the server the room is read up to messageId. */
    public void markAsRead(String messageId) {
        // The reply and any error are dropped, and nothing local changes.
        RxEkoStream.INSTANCE.send(ThreadRequestAction.MARK_READ, tid, messageId).subscribe((r, e) -> { });
    }

    private void sendComment(String text) {
        // Returns without sending before subscribe has set tid, or when the text is blank, such as
        // spaces only. Non-blank text is sent untrimmed.
        if (tid == null || text.trim().isEmpty()) return;
        // The field is cleared as soon as the comment goes out, not when the server answers.
        input.setText("");
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, tid, text, "text", null)
                .subscribe(result -> {
                    JSONObject message = (JSONObject) result.getResult1().get();
                    try (Realm realm = RealmLogger.getInstance()) {
                        // Storing the created message under its key is what lets the room's query
                        // emit it.
                        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(MessageDB.class, message));
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the query when the view leaves the window; a later subscribe call starts a new
        // one.
        if (subscription != null) subscription.dispose();
        super.onDetachedFromWindow();
    }
}
