/*
 * A thread screen built on one RecyclerView whose adapter reads the shared messages list, which
 * the query started in subscribe replaces on each store change. markAsRead sets the thread id that
 * subscribe and sendFile read, so it has to be called first. The server page that subscribe
 * fetches is written into Realm and reaches the list through the followed query. Outgoing files,
 * from the recorder's upload callback or a copied image, go to sendFile, which builds a message
 * JSON and hands it to the message repository. Forwarding mode is a flag plus an ordered set of
 * picked ids: binding colours picked rows, taps toggle them, and the forward button hands a copy
 * of the set to the listener.
 */
package com.syvavia.chatroom.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.api.EkoHttpHeaderProvider;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.data.message.datastore.local.MessageLocalDataStoreImpl;
import com.syvavia.data.message.datastore.remote.MessageRemoteDataStoreImpl;
import com.syvavia.data.message.repository.MessageRepositoryImpl;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.domain.message.MessageCreateUC;
import com.syvavia.eko.R;
import com.syvavia.thread_.AudioManager;
import com.syvavia.thread_.AudioRecorder;
import com.syvavia.thread_.CustomTabsURLSpan;
import com.syvavia.thread_.dialog.MessageActionDialogFragment;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.thread_.model.Message;
import com.syvavia.thread_.model.MessageForwardingListener;
import com.syvavia.thread_.renderer.common.AudioRowKt;
import com.syvavia.thread_.view.AudioVisualizer;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * A thread's messages, oldest first, links opened in a custom tab, voice notes with their length and a play button; a long press offers
 * the message's actions (copy, forward: picking messages to forward).
 * It records a voice note while asked, then uploads and sends it, as it sends picked photos.
 */
public class ChatRoom extends FrameLayout implements AudioUploadListener {
    RecyclerView recyclerView;
    TextView forwardButton;
    ScrollDown scrollDownButton;
    AudioVisualizer voiceVisualizer;

    private ThreadActivity activity;
    private MessageForwardingListener messageForwardingListener;
    /**
     * The current thread's id, set only by markAsRead; subscribe and sendFile read it.
     */
    private String tid;
    /**
     * The adapter's backing list, replaced as a whole on each query emission, so its indexes are
     * adapter positions.
     */
    private final List<MessageDB> messages = new ArrayList<>();
    /**
     * Limit sent with the server query in subscribe; the list still shows every stored, undeleted
     * message of the thread.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Ids chosen for forwarding; a LinkedHashSet ignores duplicates and keeps pick order, so
     * forward receives them in the order they were picked.
     */
    private final Set<String> picked = new LinkedHashSet<>();
    /**
     * True from startMessageForwarding until hideMessageForwarding; it turns long press off and
     * tap-to-pick on.
     */
    private boolean forwarding;
    /**
     * The live message query, disposed before a new subscribe and on detach, so only one thread's
     * query feeds messages.
     */
    private Disposable subscription;
    /**
     * Message to keep at the top, set by showMessage and cleared by any vertical scroll.
     */
    private String shownMessageId;
    /**
     * Created on the first recording and reused after that.
     */
    private AudioRecorder recorder;

    public ChatRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_chat_room, this);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MessageAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false when the list cannot move further down, that is,
                // when it is at the bottom.
                scrollDownButton.onListScrolled(!rv.canScrollVertically(1));
                // Only a real scroll ends the pin; dy is 0 in the callbacks RecyclerView makes
                // after a layout pass.
                if (dy != 0) shownMessageId = null;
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
        // Stays null when the thread has no stored messages, and is sent as null in that case.
        String lastId = null;
        try (Realm realm = RealmLogger.getInstance()) {
            // Newest stored message of the thread; this query does not filter out deleted ones.
            MessageDB last = realm.where(MessageDB.class).equalTo("tid", tid).sort("created", Sort.DESCENDING).findFirst();
            if (last != null) lastId = last.get_id();
            realm.executeTransaction(r -> {
                ThreadUnreadDB unread = r.where(ThreadUnreadDB.class).equalTo("_id", tid).findFirst();
                // Without an unread record there is nothing to zero here; the server is still told
                // below.
                if (unread == null) return;
                // The read-to segment becomes the last index: a message count of 10 gives 9, and a
                // count of 0 gives -1.
                unread.setReadToSegment(unread.getMessageCount() - 1);
                unread.setUnreadCount(0);
                unread.setMentionCount(0);
            });
        }
        // The callback ignores both result and error, so a failed read request is dropped.
        RxEkoStream.INSTANCE.send(ThreadRequestAction.MARK_READ, tid, lastId).subscribe((r, e) -> { });
    }

    /** Shows the thread's stored messages and follows their changes, staying at the bottom; the server's latest ones are fetched into the store, then read. */
    public void subscribe(String tagCategory, String tagDescription) {
        // Disposing the old query first stops a second call from leaving two queries writing into
        // messages.
        if (subscription != null) subscription.dispose();
        // Copied, so the query and its callbacks keep this thread even if markAsRead later changes
        // tid.
        String threadId = tid;
        scrollDownButton.attachToThread(recyclerView, threadId);
        subscription = new EkoRealmQueryFactory<MessageDB>()
                .createFlowable(r -> r.where(MessageDB.class).equalTo("tid", threadId).equalTo("deleted", false).sort("created"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Read before the list changes, so that only a list already at its bottom
                    // follows new messages down.
                    boolean atBottom = !recyclerView.canScrollVertically(1);
                    messages.clear();
                    messages.addAll(list);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // A pinned message wins over following the bottom; with none set or not found,
                    // indexOf gives -1 and the bottom rule applies.
                    int shown = indexOf(shownMessageId);
                    if (shown >= 0) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(shown, 0);
                    } else if (atBottom && !messages.isEmpty()) recyclerView.scrollToPosition(messages.size() - 1);
                }, Throwable::printStackTrace);
        RxEkoStream.INSTANCE.send(MessageRequestAction.QUERY, Collections.singletonMap("tid", threadId), Collections.singletonMap("limit", PAGE_SIZE))
                .subscribe(result -> {
                    // The first result value is used as a JSON array of message objects.
                    JSONArray page = (JSONArray) result.getResult1().get();
                    try (Realm realm = RealmLogger.getInstance()) {
                        // Upsert by primary key, so messages already stored are updated rather
                        // than duplicated.
                        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(MessageDB.class, page));
                    }
                    // Marked read only after the page is stored, so the last message id it finds
                    // includes the fetched ones.
                    markAsRead(threadId);
                }, Throwable::printStackTrace);
    }

    /** Opens the chat at the message rather than at its end; it stays there as messages come until the user scrolls. */
    public void showMessage(String messageId) {
        shownMessageId = messageId;
    }

    /**
     * Linear search by id; a null id or no match gives -1, and the third message's id gives 2.
     */
    private int indexOf(String messageId) {
        for (int i = 0; messageId != null && i < messages.size(); i++) {
            if (messageId.equals(messages.get(i).get_id())) return i;
        }
        return -1;
    }

    public void startRecording() {
        if (recorder == null) {
            recorder = new AudioRecorder(getContext(), null);
            // The recorder hands its file to uploadAudio on this view.
            recorder.setListener(this);
        }
        recorder.start();
        voiceVisualizer.setVisibility(recorder.getMediaRecorder() == null ? GONE : VISIBLE);
    }

    public void stopRecording() {
        voiceVisualizer.setVisibility(GONE);
        // Stopping before any start does nothing, since recorder stays null until the first
        // startRecording.
        if (recorder != null) recorder.stop();
    }

    @Override
    public void uploadAudio(String path) {
        // Recorded audio takes the same sending path as images, typed as audio.
        sendFile("audio", path);
    }

    /** Sends a copy of the picked image as an image message of the thread. */
    public void sendImage(Uri image) {
        // A random name in the app cache, so repeated picks don't overwrite each other's copies.
        File copy = new File(getContext().getCacheDir(), UUID.randomUUID() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(image); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            Timber.e(e);
            // When the copy fails nothing is sent and the error is only logged.
            return;
        }
        sendFile("image", copy.getAbsolutePath());
    }

    /** Sends the file as a message of the thread of its type: stored at once, uploaded, then sent with the file's id. */
    private void sendFile(String type, String path) {
        try {
            // The message data is the local file path, the id is a fresh UUID, and created is the
            // phone clock in milliseconds.
            JSONObject note = new JSONObject().put("_id", UUID.randomUUID().toString()).put("tid", tid)
                    .put("uid", EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId()).put("type", type).put("data", path)
                    .put("created", System.currentTimeMillis());
            try (Realm realm = RealmLogger.getInstance()) {
                ThreadDB thread = realm.where(ThreadDB.class).equalTo("_id", tid).findFirst();
                // gid is added only when the thread is stored; otherwise the message goes out
                // without it.
                if (thread != null) note.put("gid", thread.getGid());
            }
            // A new repository is built for each send, the request carries the JSON as a string,
            // and errors are only printed.
            new MessageRepositoryImpl(new MessageLocalDataStoreImpl(), new MessageRemoteDataStoreImpl())
                    .create(Collections.singletonList(new MessageCreateUC.Request(note.toString())), Schedulers.io())
                    .subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
        } catch (JSONException e) {
            // The keys are constants and the values are strings or a long, so a JSONException here
            // is treated as a programming error.
            throw new IllegalStateException(e);
        }
    }

    void onForwardClicked() {
        // With nothing picked nothing happens; otherwise a copy is passed, so later toggles don't
        // change what the listener received.
        if (!picked.isEmpty() && messageForwardingListener != null) messageForwardingListener.forward(new ArrayList<>(picked));
    }

    public void hideMessageForwarding() {
        // The early return means the listener's stop call comes once per forwarding session.
        if (!forwarding) return;
        forwarding = false;
        picked.clear();
        forwardButton.setVisibility(GONE);
        // Rebinding clears the picked colour from every row.
        recyclerView.getAdapter().notifyDataSetChanged();
        if (messageForwardingListener != null) messageForwardingListener.stopMessageForwarding();
    }

    /** The message's action sheet: its text copied, or forwarding started with it picked. */
    private void showActions(MessageDB message) {
        CharSequence text = Message.getPreviewContent(message);
        MessageActionDialogFragment.Builder actions = MessageActionDialogFragment.builder().setTitle(text);
        // Copy is offered only for text messages, while forward is offered for all of them.
        if ("text".equals(message.getType())) actions.addCopy();
        actions.addForward().build().show(((FragmentActivity) getContext()).getSupportFragmentManager()).result().subscribe(action -> {
            if (action == MessageActionDialogFragment.Action.FORWARD) startMessageForwarding(message);
            if (action == MessageActionDialogFragment.Action.COPY) {
                ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
            }
        });
    }

    private void startMessageForwarding(MessageDB message) {
        forwarding = true;
        forwardButton.setVisibility(VISIBLE);
        if (messageForwardingListener != null) messageForwardingListener.startMessageForwarding();
        // The message whose sheet started forwarding starts out picked.
        togglePicked(message);
    }

    private void togglePicked(MessageDB message) {
        // remove returns false when the id was absent, so one call picks an unpicked message and
        // unpicks a picked one.
        if (!picked.remove(message.get_id())) picked.add(message.get_id());
        // When the last pick is undone the button stays shown but disabled; forwarding ends only
        // through hideMessageForwarding.
        forwardButton.setEnabled(!picked.isEmpty());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the message query so it no longer updates this view after it is detached.
        if (subscription != null) subscription.dispose();
        super.onDetachedFromWindow();
    }

    /** Each voice note's length once read, so rows bound again on a store change don't fetch its audio again. */
    private final Map<String, Long> noteSeconds = new HashMap<>();

    /** A voice note's length in seconds, read from its audio. */
    private static long seconds(String url) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String millis;
        try {
            // The source is opened with the header provider's full header map.
            retriever.setDataSource(url, new EkoHttpHeaderProvider().getAllAsMap());
            millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            // Released in finally, so the retriever is freed even when setDataSource or extraction
            // throws.
            retriever.release();
        }
        // Missing duration metadata counts as 0; milliseconds are cut to whole seconds, so 2999
        // gives 2.
        return millis == null ? 0 : Long.parseLong(millis) / 1000;
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            MessageDB message = messages.get(position);
            // The view type is the layout id itself, with 0 for a plain TextView; audio sent from
            // the user's own id gets the sent layout and other audio the received one.
            return !"audio".equals(message.getType()) ? 0
                    : EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId().equals(message.getUid()) ? R.layout.message_sent_audio : R.layout.message_received_audio;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 0 can mark the TextView case because a layout resource id is never 0.
            View row = viewType == 0 ? new TextView(parent.getContext()) : LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageDB message = messages.get(position);
            View row = holder.itemView;
            // A Realm is opened for each bind to look up the sender and is closed when the try
            // ends.
            try (Realm realm = RealmLogger.getInstance()) {
                UserDB user = realm.where(UserDB.class).equalTo("_id", message.getUid()).findFirst();
                if (row instanceof TextView) {
                    // An unknown sender shows the bare preview; a known one gets "Full Name: " in
                    // front.
                    SpannableString text = new SpannableString(user == null ? Message.getPreviewContent(message) : User.fullName(user) + ": " + Message.getPreviewContent(message));
                    Linkify.addLinks(text, Linkify.WEB_URLS);
                    for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
                        // Each web link Linkify found is swapped for a CustomTabsURLSpan over the
                        // same range.
                        text.setSpan(new CustomTabsURLSpan(link.getURL()), text.getSpanStart(link), text.getSpanEnd(link), 0);
                        text.removeSpan(link);
                    }
                    ((TextView) row).setText(text);
                    ((TextView) row).setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    TextView name = row.findViewById(R.id.name);
                    // Only layouts with a name view show the sender, and the name is empty when
                    // the user isn't stored.
                    if (name != null) name.setText(user == null ? "" : User.fullName(user));
                    String id = message.get_id();
                    rx.Observable<String> url = new AudioManager().getUrl(id);
                    Long known = noteSeconds.get(id);
                    // Binds at once with the cached length, or with 0 until the length is read.
                    AudioRowKt.bindAudioRow(row, id, known == null ? 0 : known, url);
                    // The tag records which message this recycled row now shows, checked when the
                    // length arrives.
                    row.setTag(id);
                    if (known == null) {
                        // Takes the first URL emitted, reads the length on an IO thread, then
                        // caches and applies it on the main thread.
                        RxJavaInterop.toV2Observable(url).firstElement().observeOn(Schedulers.io()).map(ChatRoom::seconds)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(seconds -> {
                                    noteSeconds.put(id, seconds);
                                    // If the row was rebound to another message in the meantime,
                                    // its tag differs and the late length is only cached.
                                    if (id.equals(row.getTag())) AudioRowKt.bindAudioRow(row, id, seconds, url);
                                }, Timber::e);
                    }
                }
            }
            // Setting transparent for unpicked rows clears any colour a recycled row still
            // carries.
            row.setBackgroundColor(picked.contains(message.get_id()) ? ContextCompat.getColor(getContext(), R.color.AppPrimaryColor) : Color.TRANSPARENT);
            row.setOnLongClickListener(v -> {
                // Returns true in both cases, so the long press is consumed even while forwarding.
                if (!forwarding) showActions(message);
                return true;
            });
            row.setOnClickListener(v -> {
                // Taps pick or unpick only while forwarding.
                if (forwarding) togglePicked(message);
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
