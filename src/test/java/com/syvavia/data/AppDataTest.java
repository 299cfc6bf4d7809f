/*
 * Checks data the app keeps across its layers: the task unread count fetched from the server and
 * stored locally, the user and network ids read from the stored account, and server-based
 * addresses for stickers and invites. The task test relies on the config order. With a fresh
 * config the task feature is off, so the remote count is 0 and no request is sent. After the new
 * config arrives and the connection is made again, the feature turns on and the use case's stream
 * carries the server's count of 2, which the local store then returns as well.
 */
package com.syvavia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.data.task.datastore.local.TaskLocalDataStoreImpl;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStoreImpl;
import com.syvavia.data.task.repository.TaskRepositoryImpl;
import com.syvavia.domain.task.TasksUnreadCountUseCase;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.presentation.chatlist.ChatListTaskInfo;
import com.syvavia.transport.StandInServer;
import com.syvavia.util.Stickers;
import com.syvavia.util.realm.Accounts;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // A03-28: the recents' task count is the server's count of my open tasks, stored and then read back; with the
    // task feature off (no active config yet) no request is sent and the count is 0.
    @Test
    public void taskUnreadCountIsFetchedAndStored() throws Exception {
        com.syvavia.config.Waits.freshConfig();
        assertEquals(0, (int) new TaskRemoteDataStoreImpl().getUnreadCount().blockingFirst());
        // Waits for the server's config to be received before reconnecting, so the reconnect
        // applies it.
        com.syvavia.config.Waits.until(new EkoConfig()::hasNewConfig);
        com.syvavia.config.Waits.reconnect();
        com.syvavia.config.Waits.until(() -> new EkoConfig().isFeatureEnabled(EkoFeature.TASK));
        TestSubscriber<ChatListTaskInfo> counts = new TasksUnreadCountUseCase(
                new TaskRepositoryImpl(new TaskLocalDataStoreImpl(), new TaskRemoteDataStoreImpl())).execute().test();
        // The stream may emit other counts first, so the wait accepts any emission of 2.
        com.syvavia.config.Waits.until(() -> counts.values().stream().anyMatch(c -> c.getCount() == 2));
        assertEquals(2, (int) new TaskLocalDataStoreImpl().getUnreadCount().blockingFirst());
    }

    // A03-32, CORE-32: with no stored id, my id and network come from the first account; the defaults hold.
    @Test
    public void myIdComesFromTheAccount() throws Exception {
        // Deletes the stored id, so the lookup has to fall back to the account.
        EkoSharedPreferences.INSTANCE.myUserId().delete();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(AccountDB.class,
                new JSONObject("{uid:'u7',isAdmin:true,user:{_id:'u7',nid:'n7',permissions:{canBroadcast:true}}}")));
        assertEquals("u7", EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId());
        assertEquals("n7", EkoSharedPreferences.INSTANCE.myNetworkId().get());
        // The commendation address ends with the account's id u7.
        assertTrue(EkoSharedPreferencesSingleWrapper.INSTANCE.commendationRedeem().endsWith("/commendation/redeem?id=u7&v=1"));

        AccountDB account = RealmLogger.getInstance().where(AccountDB.class).equalTo("uid", "u7").findFirst();
        // Against the network-not-found value, broadcast is refused even though the permissions
        // include canBroadcast.
        assertFalse(Accounts.INSTANCE.isBroadcastAllowed(account, Accounts.INSTANCE.getNetworkNotFound()));
        // The account has isAdmin set, and managing the network is allowed.
        assertTrue(Accounts.INSTANCE.isManagingNetworkAllowed(account));
        assertFalse(Accounts.INSTANCE.isAccessAdminPanelAllowed());
    }

    // CORE-31: sticker and invite addresses are made on the server's http address.
    @Test
    public void urlsUseTheServerAddress() {
        // Reads the configured base address instead of writing it out, so both expected addresses
        // follow it.
        String server = EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl();
        assertEquals(server + "/stickers/assets/s1.png", Stickers.INSTANCE.path("s1"));
        assertEquals(server + "/invite?id=u1&v=1&device=android", com.syvavia.util.Urls.INSTANCE.invite("u1"));
    }
}
