package com.syvavia.voip;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.StartTest;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.GroupDB;
import com.syvavia.config.Waits;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.thread_.model.Data;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.provider.ContextProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import io.socket.client.IO;
import io.socket.client.Socket;

/** Another member on the stand-in server, with a socket of its own: places and answers calls, hears call events, posts messages. */
public class CallPeer implements AutoCloseable {

    final List<String> events = new CopyOnWriteArrayList<>();
    private final Socket socket;

    public CallPeer(String email, String password) throws Exception {
        String url = System.getProperty(SocketPreferenceStore.SERVER_URL);
        HttpURLConnection login = (HttpURLConnection) new URL(url + "/auth/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        login.getOutputStream().write(new JSONObject().put("email", email).put("password", password).toString().getBytes(StandardCharsets.UTF_8));
        String token = new JSONObject(read(login.getInputStream())).getString("token");
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.forceNew = true;
        options.query = "token=" + token + "&deviceId=peer";
        socket = IO.socket(url, options);
        for (String event : new String[]{"call.received", "call.joined", "call.left", "call.ended"}) {
            socket.on(event, args -> events.add(event + " " + args[0]));
        }
        CountDownLatch connected = new CountDownLatch(1);
        socket.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        socket.connect();
        connected.await(10, TimeUnit.SECONDS);
    }

    /**
     * Lists the app's process as running in the foreground on the context the call module and WorkManager keep
     * (the first test's application): Robolectric forgets it after that test, and WorkManager then runs no work.
     */
    static void listProcess(Context app) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Registers the signed-in account for calls, as the start does on connecting, and stores the group g2 to call. */
    static void registerWithGroup() throws Exception {
        listProcess(ContextProvider.get());
        await(() -> InternalVoipApp.getApp() != null);
        Data.sync(GroupDB.class, "g2").subscribe();
        await(() -> GroupDBGetter.with()._idEqualTo("g2").get() != null);
    }

    /**
     * As the user gets there: signs in at the login screen (the network's config switches calls on), opens home and,
     * from recents, the named group's workspace.
     */
    static WorkspaceActivity openWorkspace(String name) throws Exception {
        Intent started = StartTest.awaitStarted(shadowOf(StartTest.signIn("tester@example.com", "secret1")));
        registerWithGroup();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class, started).setup().get();
        RecyclerView list = home.findViewById(com.syvavia.eko.R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(list, name) != null);
        RecentFragmentTest.row(list, name).findViewById(com.syvavia.eko.R.id.list_item).performClick();
        return Robolectric.buildActivity(WorkspaceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Unregisters the account and forgets the calls the test stored. */
    static void unregister() {
        EkoVoip.unregister();
        Single.fromCallable(() -> {
            VoipDatabase.get().clearAllTables();
            return true;
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Runs the main looper until done holds, for 20 seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    boolean heard(String event) {
        return events.stream().anyMatch(e -> e.startsWith(event + " "));
    }

    /** The answer's result, or null; a server error is thrown. */
    public JSONObject rpc(String method, Object... params) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object[]> answer = new AtomicReference<>();
        socket.emit(method, params, args -> {
            answer.set(args);
            done.countDown();
        });
        done.await(10, TimeUnit.SECONDS);
        Object[] args = answer.get();
        if (args[0] != null && args[0] != JSONObject.NULL) {
            throw new IllegalStateException(args[0].toString());
        }
        return args.length > 1 && args[1] instanceof JSONObject ? (JSONObject) args[1] : null;
    }

    @Override
    public void close() {
        socket.disconnect();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
