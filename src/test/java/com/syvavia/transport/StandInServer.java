/*
 * A JUnit rule that runs the node server in stubs/server for each test and connects the app to it.
 * before picks a free port, optionally writes a changed copy of seed.json, starts the process and
 * waits for its startup line. It then points the app at the port, stores the signed-in account's
 * token and blocks until the socket connects. after clears queued WorkManager work, disconnects,
 * drops the URL property, stops the process and clears Realm watches.
 */
package com.syvavia.transport;

import androidx.work.WorkManager;

import com.syvavia.App.Eko;
import com.syvavia.api.EkoClientProperties;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.core.model.socket.SocketRemote;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts stubs/server on a free port, points the app at it and signs in the seed's account.
 */
public class StandInServer extends ExternalResource {

    private Process process;
    /**
     * Null means the server runs on seed.json as it is.
     */
    private final java.util.function.Consumer<JSONObject> seedChange;

    public StandInServer() {
        this(null);
    }

    /** A server whose seed is seed.json as the given change leaves it. */
    public StandInServer(java.util.function.Consumer<JSONObject> seedChange) {
        this.seedChange = seedChange;
    }

    @Override
    protected void before() throws Throwable {
        int port;
        // Binding port 0 lets the system choose a free port; the socket is closed again so node
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File dir = new File("stubs/server");
        // Errors are merged into standard output, so a failed start shows up in the first line
        // read below.
        ProcessBuilder builder = new ProcessBuilder("node", "index.js").directory(dir).redirectErrorStream(true);
        builder.environment().put("EKO_PORT", String.valueOf(port));
        if (seedChange != null) {
            // The changed seed goes to a temp file passed through EKO_SEED; seed.json itself is
            // left untouched.
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8));
            seedChange.accept(seed);
            File changed = File.createTempFile("seed", ".json");
            changed.deleteOnExit();
            Files.write(changed.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
            builder.environment().put("EKO_SEED", changed.getAbsolutePath());
        }
        process = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // readLine blocks until the server prints its first line, or returns null if the process
        // exits first.
        String line = out.readLine();
        if (line == null || !line.startsWith("stand-in server on")) {
            throw new IllegalStateException("server did not start: " + line);
        }
        System.setProperty(SocketPreferenceStore.SERVER_URL, "http://127.0.0.1:" + port);
        // The token is read from seed.json on disk, even when a seed change was given.
        new SocketPreferenceStore(Eko.get()).saveToken(signedInToken(dir));
        // blockingAwait holds before until the socket is connected, so each test starts connected.
        Eko.app().domain.getSocketConnect().execute(new EkoClientProperties()).blockingAwait();
    }

    @Override
    protected void after() {
        // Card syncs still queued or waiting for this server's answer would hold the next test's syncs back.
        try {
            WorkManager work = WorkManager.getInstance(Eko.get());
            // getResult().get() waits for the cancel and the prune to finish. after cannot throw
            // checked exceptions, so any failure is rethrown unchecked.
            work.cancelAllWork().getResult().get();
            work.pruneWork().getResult().get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SocketRemote.getInstance().disconnect();
        System.clearProperty(SocketPreferenceStore.SERVER_URL);
        process.destroy();
        io.realm.Watches.clear();
    }

    private static String signedInToken(File dir) throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8));
        JSONArray accounts = seed.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            // The first account whose userId equals the seed's signedIn value supplies the token.
            if (account.getString("userId").equals(seed.getString("signedIn"))) {
                return account.getString("token");
            }
        }
        throw new IllegalStateException("no signed-in account in seed.json");
    }
}
