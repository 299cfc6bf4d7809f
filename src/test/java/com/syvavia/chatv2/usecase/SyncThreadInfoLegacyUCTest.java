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
        RealmLogger.config = new RealmConfiguration.Builder().name("sync-" + System.nanoTime()).build();
    }

    private static ThreadDB draft(String json) throws Exception {
        Realm scratch = Realm.getInstance(new RealmConfiguration.Builder().name("draft-" + System.nanoTime()).build());
        scratch.beginTransaction();
        ThreadDB thread = scratch.copyFromRealm(scratch.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject(json)));
        scratch.commitTransaction();
        return thread;
    }

    // PCR-22: a topic is sent to the server and the server's copy is stored.
    @Test
    public void sendsTheTopicAndStoresTheServersCopy() throws Exception {
        SyncThreadInfoLegacyUC.INSTANCE.execute(draft("{_id: 't20', gid: 'g1', name: 'Road map', details: 'Q3', poll: {_id: 'p1'}, attachments: [{_id: 'f1'}, {_id: 'f2'}]}")).blockingAwait();

        JSONObject onServer = (JSONObject) RxEkoStream.INSTANCE.send(ThreadRequestAction.GET_BY_ID, "t20").blockingGet().getResult1().get();
        assertEquals("Road map", onServer.getString("name"));
        assertEquals("Q3", onServer.getString("details"));
        assertEquals("p1", onServer.getJSONObject("poll").getString("_id"));
        assertEquals("f2", onServer.getJSONArray("attachments").getJSONObject(1).getString("_id"));
        assertTrue(onServer.getLong("created") > 0);
        ThreadDB stored = RealmLogger.getInstance().where(ThreadDB.class).equalTo("_id", "t20").findFirst();
        assertEquals("Road map", stored.getName());
        assertEquals("g1", stored.getGid());
    }

    // PCR-22: a refused sync fails the use case and stores nothing.
    @Test
    public void aRefusedSyncStoresNothing() throws Exception {
        Throwable error = SyncThreadInfoLegacyUC.INSTANCE.execute(draft("{_id: 't21', gid: 'nope', name: 'Lost'}")).blockingGet();

        assertNotNull(error);
        assertNull(RealmLogger.getInstance().where(ThreadDB.class).equalTo("_id", "t21").findFirst());
    }
}
