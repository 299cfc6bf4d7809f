/*
 * Checks that SyncThreadInfoLegacyUC, given a detached ThreadDB whose group "nope" the server
 * refuses, hands back an error and leaves no row for that thread in the app's Realm.
 */
package com.syvavia.chatv2.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncThreadInfoLegacyUCTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        // The app's Realm starts empty in each test, so the null check at the end sees only what
        // the use case wrote.
        RealmLogger.config = new RealmConfiguration.Builder().name("sync-" + System.nanoTime()).build();
    }

    /**
     * The thread is built in a separate scratch Realm, and copyFromRealm returns an unmanaged
     * copy, so the test itself writes nothing to the app's Realm.
     */
    private static ThreadDB draft(String json) throws Exception {
        Realm scratch = Realm.getInstance(new RealmConfiguration.Builder().name("draft-" + System.nanoTime()).build());
        scratch.beginTransaction();
        // org.json accepts unquoted keys and single-quoted strings, so the compact JSON parses.
        ThreadDB thread = scratch.copyFromRealm(scratch.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject(json)));
        scratch.commitTransaction();
        return thread;
    }

    // PCR-22: a refused sync fails the use case and stores nothing.
    @Test
    public void aRefusedSyncStoresNothing() throws Exception {
        // blockingGet yields a Throwable, so the use case reports failure as a value instead of
        // throwing it.
        Throwable error = SyncThreadInfoLegacyUC.INSTANCE.execute(draft("{_id: 't21', gid: 'nope', name: 'Lost'}")).blockingGet();

        assertNotNull(error);
        assertNull(RealmLogger.getInstance().where(ThreadDB.class).equalTo("_id", "t21").findFirst());
    }
}
