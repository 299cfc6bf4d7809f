/*
 * Coordinates calls for the signed-in account. Public actions and socket and engine events are all
 * moved onto one single-thread scheduler, where they read and write the Room call, user, account
 * and metadata tables and drive the VoipCall engine. The Account row's callId marks the one
 * current call: it is set when a call rings or is joined, and only end clears it. A call is
 * INCOMING when received, JOINING once this account asks to join, ONGOING when the engine reports
 * the local join, and ENDED through end, with each step handing the Call to a state consumer.
 * Instances come only from register, which publishes the app and subscribes; unregister undoes
 * both.
 */
package com.syvavia.voip;

import com.syvavia.voip.internal.AgoraCall;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.VoipCall;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.db.dao.CallDao;
import com.syvavia.voip.internal.db.dao.UserDao;
import com.syvavia.voip.internal.db.entity.Account;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.db.entity.CallMetadata;
import com.syvavia.voip.internal.db.entity.User;
import com.syvavia.voip.internal.event.local.LocalEvent;
import com.syvavia.voip.internal.event.local.LocalEventSubject;
import com.syvavia.voip.internal.event.remote.call.CallEvent;
import com.syvavia.voip.internal.event.remote.user.UserEventData;
import com.syvavia.voip.internal.event.remote.user.UserEventSubject;
import com.syvavia.voip.internal.log.VoipTree;
import com.syvavia.voip.internal.model.AudioMode;
import com.syvavia.voip.internal.model.CallType;
import com.syvavia.voip.internal.model.NetworkQuality;
import com.syvavia.voip.internal.model.VideoMode;
import com.syvavia.voip.internal.socket.request.CallRequest;
import com.syvavia.voip.internal.state.CallState;
import com.syvavia.voip.internal.state.consumer.IncomingConsumer;
import com.syvavia.voip.internal.state.consumer.JoiningConsumer;
import com.syvavia.voip.internal.state.consumer.OngoingConsumer;
import com.syvavia.voip.internal.state.consumer.TerminatingConsumer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * The call module of one signed-in account: places, receives, answers and ends calls through the
 * client's socket, keeps them in the call database and drives the media call. State changes run
 * one at a time on the app's own thread.
 */
public class VoipApp {

    private final VoipClient client;
    private final VoipCall voipCall;
    private final VoipDatabase database = VoipDatabase.get();
    private final CallDao callDao = database.getCallDao();
    private final UserDao userDao = database.getUserDao();
    /**
     * One thread runs every action and event handler of this class, so a check such as
     * currentCall() and the writes that follow it cannot interleave. The blocking server and
     * engine calls hold up every other event while they wait.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Scheduler scheduler = Schedulers.from(executor);
    /**
     * Holds every subscription and every queued run, so unregister can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private VoipApp(VoipClient client, VoipCall voipCall) {
        this.client = client;
        this.voipCall = voipCall;
    }

    /**
     * The order matters. The engine is registered with the client first, then the app is published
     * to InternalVoipApp, and only then does start attach the listeners.
     */
    public static VoipApp register(VoipClient client) {
        VoipApp app = new VoipApp(client, AgoraCall.register(client));
        InternalVoipApp.set(app, client, app.voipCall);
        app.start();
        return app;
    }

    private void start() {
        // This is queued on the single thread before any listener is attached, so the Account row
        // for this client exists before a handler reads it. It replaces any row that belongs to
        // another account.
        run(() -> database.getAccountDao().signIn(client.getAccountId()));
        listen(CallEvent.CALL_RECEIVED, this::onReceived);
        listen(CallEvent.CALL_JOINED, json -> onParticipant(json, true));
        listen(CallEvent.CALL_LEFT, json -> onParticipant(json, false));
        // The ended call is found by the event's callInfo key; end ignores an unknown (null) call
        // or one that has already ended.
        listen(CallEvent.CALL_ENDED, json -> end(callDao.getCall(callInfo(json).get("key").getAsString())));
        // Local TIMEOUT events carry a call id; onTimeout ends the call only while it is still
        // INCOMING.
        disposables.add(LocalEventSubject.get().events(LocalEvent.TIMEOUT)
                .observeOn(scheduler)
                .subscribe(this::onTimeout, this::log));
        disposables.add(UserEventSubject.events()
                .observeOn(scheduler)
                .subscribe(this::onUserEvent, this::log));
    }

    public void unregister() {
        // clear disposes the subscriptions but keeps the container usable. shutdown lets tasks
        // already queued finish but refuses new ones.
        disposables.clear();
        executor.shutdown();
        // The global registration is cleared only if it still points at this instance, so
        // unregistering an older app leaves a newer one in place.
        if (InternalVoipApp.getApp() == this) {
            InternalVoipApp.set(null, null, null);
        }
    }

    /** Places a call in the group callKey; refused while this account is in a call. */
    public void call(String callKey, boolean direct, boolean video) {
        run(() -> {
            if (currentCall() != null) {
                return;
            }
            // request blocks until the server answers. An empty answer stores nothing, and a
            // placed call always joins with audio on.
            JsonObject answer = request(CallRequest.call(callKey, direct ? CallType.DIRECT.getKey() : CallType.GROUP.getKey(), video));
            if (answer != null) {
                join(toCall(answer, CallState.JOINING), answer, video, true);
            }
        });
    }

    /** Joins a call already under way in the group callKey. */
    public void join(String callKey, boolean video, boolean audio) {
        run(() -> {
            if (currentCall() != null) {
                return;
            }
            // This follows the same flow as call, but the caller decides whether audio starts on.
            JsonObject answer = request(CallRequest.join(callKey));
            if (answer != null) {
                join(toCall(answer, CallState.JOINING), answer, video, audio);
            }
        });
    }

    /**
     * Answers a ringing call only while its stored state is still INCOMING. If the server gives no
     * answer, the call is ended locally; otherwise it joins with the call's own video flag and
     * with audio on.
     */
    public void accept(String callId) {
        run(() -> {
            Call call = callDao.getCall(callId);
            if (call == null || !CallState.INCOMING.getState().equals(call.getState())) {
                return;
            }
            JsonObject answer = request(CallRequest.join(callId));
            if (answer == null) {
                end(call);
            } else {
                join(toCall(answer, CallState.JOINING), answer, call.isVideo(), true);
            }
        });
    }

    /** Declines a ringing call or leaves the current one. */
    public void reject(String callId) {
        run(() -> end(callDao.getCall(callId)));
    }

    public Single<Boolean> isOnCall(String userId, String callKey) {
        // Answers from the local participant table, not the server: true when countActive for this
        // key and user is above zero.
        return userDao.countActive(callKey, userId).map(count -> count > 0);
    }

    public Flowable<List<String>> getActiveCalls() {
        return callDao.getActiveCallIds(CallState.ENDED.getState());
    }

    public Flowable<Boolean> isCallActive(String callId) {
        // The call id is checked against each new list of active ids; distinctUntilChanged passes
        // on only the changes between true and false.
        return getActiveCalls().map(ids -> ids.contains(callId)).distinctUntilChanged();
    }

    public Flowable<Boolean> hasOngoingCall(String userId) {
        // True only while the signed-in account is userId and its current call is neither INCOMING
        // nor ENDED. switchMap drops the old call's stream whenever the account row changes;
        // another account, or no call, gives false.
        return database.getAccountDao().getAccountAsFlowable()
                .switchMap(account -> account.getAccountId().equals(userId) && account.getCallId() != null
                        ? callDao.getCallAsFlowable(account.getCallId()).map(call -> !CallState.INCOMING.getState().equals(call.getState())
                        && !CallState.ENDED.getState().equals(call.getState()))
                        : Flowable.just(false))
                .distinctUntilChanged();
    }

    public Flowable<Boolean> hasActiveCall() {
        // True whenever the account has any current call, including one that is still ringing.
        return database.getAccountDao().getAccountAsFlowable().map(account -> account.getCallId() != null).distinctUntilChanged();
    }

    public Maybe<List<String>> getActiveParticipants(String callKey) {
        CallRequest request = CallRequest.participants(callKey);
        // Asks the server directly rather than the database. The participants array is read from
        // the top level of the answer, not from callInfo, and an empty rpc result completes empty.
        return client.getSocket().rpc(request.getMethod(), request).map(answer -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : answer.getAsJsonArray("participants")) {
                ids.add(id.getAsString());
            }
            return ids;
        });
    }

    private void onReceived(JsonObject json) throws Exception {
        Call call = toCall(json, CallState.INCOMING);
        // Ignored while a call is already ringing or in progress, and for calls that this account
        // created.
        if (currentCall() != null || client.getAccountId().equals(call.getCreatedBy())) {
            return;
        }
        // The call is stored and made current before IncomingConsumer runs, so a later timeout or
        // accept finds it as INCOMING.
        callDao.insert(call);
        saveMetadata(call, json);
        database.getAccountDao().setCallId(call.getCallId());
        new IncomingConsumer().accept(call);
    }

    /**
     * Shared by call, join and accept. It stores the call as JOINING, rebuilds its participant
     * rows from the answer (the local user's row first, then each listed remote), and only then
     * starts the engine.
     */
    private void join(Call call, JsonObject answer, boolean video, boolean audio) throws Exception {
        String callId = call.getCallId();
        callDao.insert(call);
        saveMetadata(call, answer);
        database.getAccountDao().setCallId(callId);
        // Rows left from an earlier session under the same call id are removed, so joining again
        // starts from the answer alone.
        userDao.deleteAll(callId);
        userDao.insert(new User(callId, client.getAccountId(), 0, false, false, false, false,
                VideoMode.of(video), audio ? AudioMode.ON : AudioMode.OFF, NetworkQuality.UNKNOWN));
        for (JsonElement participant : callInfo(answer).getAsJsonArray("participants")) {
            addRemote(callId, participant.getAsString());
        }
        new JoiningConsumer().accept(call);
        // The engine steps run in order (init, video choice, audio choice, join channel), and
        // blockingAwait holds the single thread until they finish. On failure, the stored call is
        // ended and the error is rethrown so that run logs it.
        try {
            voipCall.init()
                    .andThen(video ? voipCall.enableVideo(callId) : voipCall.disableVideo(callId))
                    .andThen(audio ? voipCall.enableAudio(callId) : voipCall.disableAudio(callId))
                    .andThen(voipCall.joinChannel(callId))
                    .blockingAwait();
        } catch (RuntimeException e) {
            end(callDao.getCall(callId));
            throw e;
        }
    }

    private void onParticipant(JsonObject json, boolean joined) throws Exception {
        Call call = currentCall();
        String userId = json.get("userId").getAsString();
        // Only server pushes for the current call's key are applied, and pushes about this
        // account's own id are skipped.
        if (call == null || !call.getCallId().equals(callInfo(json).get("key").getAsString())
                || client.getAccountId().equals(userId)) {
            return;
        }
        if (joined) {
            addRemote(call.getCallId(), userId);
        } else {
            // A departed participant who was selected leaves nobody selected, so selectIfNone
            // picks another remote.
            userDao.delete(call.getCallId(), userId);
            selectIfNone(call.getCallId());
        }
        // The metadata row is rewritten with the participant count carried by this event.
        saveMetadata(call, json);
    }

    /** Adds a remote participant not listed yet (the server's join and the engine's may come in either order). */
    private void addRemote(String callId, String userId) {
        // An id that already has a row for this call is skipped, so repeated adds from the socket
        // and the engine keep one row; this account's own id never gets a remote row.
        if (client.getAccountId().equals(userId) || userDao.getUsers(callId).stream().anyMatch(u -> u.getUserId().equals(userId))) {
            return;
        }
        Call call = callDao.getCall(callId);
        // New rows take the call's video flag and start with audio on and unknown quality; one
        // flag is true only when the stored call is already ONGOING.
        userDao.insert(new User(callId, userId, 0, true, true, false, CallState.ONGOING.getState().equals(call.getState()),
                VideoMode.of(call.isVideo()), AudioMode.ON, NetworkQuality.UNKNOWN));
        selectIfNone(callId);
    }

    /** The first remote participant is shown full screen while nobody else is. */
    private void selectIfNone(String callId) {
        // Makes one pass: it returns as soon as any row is selected, otherwise it keeps the first
        // remote row in getUsers order. With no remote rows, nothing is selected.
        User first = null;
        for (User user : userDao.getUsers(callId)) {
            if (user.isSelected()) {
                return;
            }
            if (first == null && user.isRemote()) {
                first = user;
            }
        }
        if (first != null) {
            userDao.select(callId, first.getUserId());
        }
    }

    private void onTimeout(String callId) throws Exception {
        Call call = callDao.getCall(callId);
        // A call that was answered or ended before the timeout fired is left alone.
        if (call != null && CallState.INCOMING.getState().equals(call.getState())) {
            end(call);
        }
    }

    private void end(Call call) throws Exception {
        // Repeated ends from a server push, a timeout and a reject all stop at this check, so the
        // steps below run once per call.
        if (call == null || CallState.ENDED.getState().equals(call.getState())) {
            return;
        }
        // The state becomes ENDED and users are marked inactive even when this is not the
        // account's current call.
        callDao.setState(call.getCallId(), CallState.ENDED.getState());
        userDao.setCallActive(call.getCallId(), false);
        Account account = database.getAccountDao().getAccount();
        // Only the account's current call clears callId and runs TerminatingConsumer, so ending an
        // old call leaves the current one untouched.
        if (account != null && call.getCallId().equals(account.getCallId())) {
            database.getAccountDao().setCallId(null);
            new TerminatingConsumer().accept(call);
        }
    }

    private void onUserEvent(UserEventData data) throws Exception {
        Call call = currentCall();
        // Engine events that arrive with no current call are dropped.
        if (call == null) {
            return;
        }
        String callId = call.getCallId();
        boolean remote = data.isRemote();
        int participantId = data.getParticipantId();
        switch (data.getEvent()) {
            case LOCAL_USER_JOINED:
                userDao.setLocalJoined(callId, participantId, true);
                // The first local join moves JOINING to ONGOING, marks the users active and runs
                // OngoingConsumer; later local joins only update the local row.
                if (CallState.JOINING.getState().equals(call.getState())) {
                    callDao.setState(callId, CallState.ONGOING.getState());
                    userDao.setCallActive(callId, true);
                    new OngoingConsumer().accept(call);
                }
                break;
            case LOCAL_USER_LEFT:
            case LOCAL_USER_OFFLINE:
                userDao.setLocalJoined(callId, participantId, false);
                break;
            case REMOTE_USER_JOINED:
                // The engine's account string is needed to match the server's row. addRemote
                // creates that row if the server push hasn't arrived yet, and then the engine's
                // participant id is attached to it.
                if (data.getUserAccount() != null) {
                    addRemote(callId, data.getUserAccount());
                    userDao.setRemoteJoined(callId, data.getUserAccount(), participantId);
                }
                break;
            case REMOTE_USER_LEFT:
            case REMOTE_USER_OFFLINE:
                // Unlike a server leave, this path neither deletes the row nor calls selectIfNone.
                userDao.setRemoteInactive(callId, participantId);
                break;
            case LOCAL_USER_AUDIO_MODE_UPDATED:
            case REMOTE_USER_AUDIO_MODE_UPDATED:
                userDao.setAudioMode(callId, remote, participantId, data.getAudioMode());
                break;
            case LOCAL_USER_VIDEO_MODE_UPDATED:
            case REMOTE_USER_VIDEO_MODE_UPDATED:
                userDao.setVideoMode(callId, remote, participantId, data.getVideoMode());
                break;
            case LOCAL_USER_NETWORK_QUALITY:
            case REMOTE_USER_NETWORK_QUALITY:
                userDao.setNetworkQuality(callId, remote, participantId, data.getNetworkQuality());
                break;
        }
    }

    /** The call this account is ringing for or in, or null. */
    private Call currentCall() {
        Account account = database.getAccountDao().getAccount();
        return account == null || account.getCallId() == null ? null : callDao.getCall(account.getCallId());
    }

    private void saveMetadata(Call call, JsonObject json) {
        // blockingGet waits on the host for the group's display data on the single thread. Both
        // timestamps get the same now, and the count is the size of the payload's participants
        // array.
        VoipUser.CallInfo info = client.getUser().group(call.getCallId()).blockingGet();
        DateTime now = DateTime.now();
        database.getCallMetadataDao().insert(new CallMetadata(callInfo(json).getAsJsonArray("participants").size(), call.getCallId(),
                info.getDisplayName(), info.getDisplayImage(), info.getDisplayImageUrl(), now, now));
    }

    private JsonObject request(CallRequest request) {
        // Blocks until the server answers; an empty Maybe gives null, which every caller treats as
        // no answer.
        return client.getSocket().rpc(request.getMethod(), request).blockingGet();
    }

    private static JsonObject callInfo(JsonObject json) {
        // The server's call payloads nest their details under "callInfo".
        return json.getAsJsonObject("callInfo");
    }

    private static Call toCall(JsonObject json, CallState state) {
        JsonObject info = callInfo(json);
        // The callInfo key becomes the call id used in every table; if a field is missing, get
        // returns null and the access throws.
        return new Call(info.get("key").getAsString(), info.get("voipId").getAsString(), info.get("type").getAsString(),
                info.get("video").getAsBoolean(), info.get("createdBy").getAsString(), state.getState());
    }

    private void listen(CallEvent event, Consumer<JsonObject> consumer) {
        disposables.add(client.getSocket().event(event.getKey())
                .observeOn(scheduler)
                .subscribe(json -> {
                    try {
                        // Each handler's exception is logged and swallowed, so one bad payload
                        // doesn't end the subscription; the error callback sees only stream
                        // errors.
                        consumer.accept(json);
                    } catch (Exception e) {
                        log(e);
                    }
                }, this::log));
    }

    private void run(Action action) {
        // Queues the action on the single thread with its errors sent to log, and keeps the
        // disposable so that unregister can cancel work that hasn't run yet.
        disposables.add(Completable.fromAction(action).subscribeOn(scheduler).subscribe(() -> { }, this::log));
    }

    private void log(Throwable throwable) {
        Timber.tag(VoipTree.TAG).e(throwable);
    }
}
