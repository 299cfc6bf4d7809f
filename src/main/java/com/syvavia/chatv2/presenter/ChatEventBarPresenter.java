/*
 * Keeps a chat room's event bar current from live Realm queries that init opens for the current
 * thread. One stream joins the group's other live topics with all unread records and recomputes
 * the persistent totals when either changes. The other watches the group's messages from other
 * users in other topics and turns each newly arrived newest one into the realtime event. The last
 * event backs clicks and dismissals, and onDestroyView must run to stop both streams and close the
 * Realm.
 */
package com.syvavia.chatv2.presenter;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.chatv2.model.ChatEventData;
import com.syvavia.chatv2.view.ChatEventBarView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Sums up the other topics of the chat room's group and reports their new messages. */
public class ChatEventBarPresenter extends BasePresenter<ChatEventBarView, ViewEvent> {
    /**
     * A topic counts as active when its last activity falls within the past day (86,400,000 ms).
     */
    private static final long ACTIVE_PERIOD = TimeUnit.DAYS.toMillis(1);

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays PROXY until an event arrives and goes back to it on dismissal; onEventClick compares
     * against it by identity.
     */
    private ChatEventData lastEvent = ChatEventData.PROXY;
    private String lastMessageId;
    /**
     * Open from init to onDestroyView, since the live results and onLatestMessage's lookups need
     * it.
     */
    private Realm realm;

    public ChatEventBarPresenter(ChatEventBarView view, LifecycleProvider<ViewEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init(String threadId) {
        realm = RealmLogger.getInstance();
        ThreadDB thread = realm.where(ThreadDB.class).equalTo("_id", threadId).findFirst();
        // An unknown thread starts no streams; the Realm still stays open until onDestroyView.
        if (thread == null) return;
        String gid = thread.getGid();

        Flowable<RealmResults<ThreadDB>> topics = realm.where(ThreadDB.class)
                .equalTo("gid", gid).notEqualTo("_id", threadId)
                .equalTo("isDeleted", false).equalTo("archived", false)
                .findAll().asFlowable();
        Flowable<RealmResults<ThreadUnreadDB>> unreads = realm.where(ThreadUnreadDB.class).findAll().asFlowable();
        // combineLatest waits for a first result from each query, then reruns summarize whenever
        // either one changes.
        disposables.add(Flowable.combineLatest(topics, unreads, (t, u) -> {
                    summarize(t, u);
                    return true;
                })
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(done -> { }, Throwable::printStackTrace));

        disposables.add(realm.where(MessageDB.class)
                .equalTo("gid", gid).notEqualTo("tid", threadId)
                .notEqualTo("uid", EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort("created", Sort.DESCENDING)
                .findAll().asFlowable()
                .filter(messages -> !messages.isEmpty())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(messages -> onLatestMessage(messages.get(0)), Throwable::printStackTrace));
    }

    private void summarize(RealmResults<ThreadDB> topics, RealmResults<ThreadUnreadDB> unreads) {
        Map<String, ThreadUnreadDB> unreadById = new HashMap<>();
        for (ThreadUnreadDB unread : unreads) unreadById.put(unread.get_id(), unread);
        int unreadMessages = 0, mentions = 0, newTopics = 0, unreadTopics = 0, active = 0;
        long activeSince = System.currentTimeMillis() - ACTIVE_PERIOD;
        for (ThreadDB topic : topics) {
            ThreadUnreadDB unread = unreadById.get(topic.get_id());
            // Only topics with unread messages add to the message, mention and unread-topic
            // totals, and a negative readToSegment also counts such a topic as new; e.g. unread
            // counts 3 and 0 give unreadMessages 3 and unreadTopics 1.
            if (unread != null && unread.getUnreadCount() > 0) {
                unreadMessages += unread.getUnreadCount();
                mentions += unread.getMentionCount();
                unreadTopics++;
                if (unread.getReadToSegment() < 0) newTopics++;
            }
            // Activity is counted for every topic, read or not.
            if (topic.getLastActivity() >= activeSince) active++;
        }
        getView().updatePersistentBarText(unreadMessages, mentions, newTopics, unreadTopics, active);
    }

    /** The newest message at start only sets the mark; each later one becomes the event. */
    private void onLatestMessage(MessageDB message) {
        String previous = lastMessageId;
        lastMessageId = message.get_id();
        // The first emission, and a re-emission whose newest message is unchanged, make no event.
        if (previous == null || previous.equals(lastMessageId)) return;
        ThreadDB topic = realm.where(ThreadDB.class).equalTo("_id", message.getTid()).findFirst();
        UserDB user = realm.where(UserDB.class).equalTo("_id", message.getUid()).findFirst();
        // Without the stored topic or sender the previous event stays.
        if (topic == null || user == null) return;
        lastEvent = new ChatEventData(User.fullName(user), topic.getName(), topic.get_id());
        getView().updateRealtimeBarText(lastEvent);
    }

    public void onEventClick() {
        if (lastEvent != ChatEventData.PROXY) getView().navigateToTopic(lastEvent.getTopicId());
    }

    public void onDismissEvent() {
        lastEvent = ChatEventData.PROXY;
        getView().hideRealtimeBar();
    }

    public void onDestroyView() {
        disposables.clear();
        if (realm != null) realm.close();
    }
}
