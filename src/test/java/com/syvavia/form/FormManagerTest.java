/*
 * Checks FormManager and the FormV2 helpers against form f1 from the StandInServer rule, with u1
 * signed in. onServer fetches a form straight from the server through RxEkoStream, so a test can
 * see what the server kept, as opposed to the local Realm copy. FormSignatureTest also uses
 * onServer.
 */
package com.syvavia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.FormRequestAction;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormFilterType;
import com.syvavia.task.TaskJobsTest;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FormManagerTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Robolectric registers and creates ContextProvider before any test step runs.
        org.robolectric.Robolectric.setupContentProvider(com.syvavia.voip.internal.provider.ContextProvider.class);
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    static JSONObject onServer(String id) {
        // This blocks the test thread until the server answers; the result's first value is the
        // form as a JSONObject.
        return (JSONObject) RxEkoStream.INSTANCE.send(FormRequestAction.GET_BY_ID, id).blockingGet().getResult1().get();
    }

    // MODELS-01 rule, MODELS-02, MODELS-04: a responder is stored as <form>-<user>-<tier index>; the stored form waits for my action in tier 1 of 1, is unread, and is listed as awaiting, not muted.
    @Test
    public void storedFormIsListedAsAwaitingMe() {
        // Loading f1 through FormManager stores it, along with its responders, in Realm.
        FormDBv2 form = FormManager.getObservableFormById("f1").blockingGet();
        io.realm.Realm realm = com.syvavia.App.RealmLogger.getInstance();

        // The id joins form, user and tier index, so "f1-u1-0" is u1 in the first tier; exactly
        // one such row exists.
        assertEquals(1, realm.where(com.syvavia.Models.FormResponderDB.class).equalTo("id", "f1-u1-0").count());
        assertTrue(com.syvavia.Models.FormV2.isWaitingMyAction(form));
        assertTrue(com.syvavia.Models.FormV2.isUnread(form));
        assertFalse(com.syvavia.Models.FormV2.isMyResponded(form).isResponded());
        // Tier numbers are 1-based, so index 0 above is tier 1.
        assertEquals(1, com.syvavia.Models.FormV2.getCurrentResponseTierNumber(form.getResponseTiers()));
        // f1 counts as both awaiting and processing, but not as completed.
        assertEquals(1, com.syvavia.Models.FormV2.getFormWithFilterSortByLastActivity(realm, FormFilterType.AWAITING).blockingFirst().size());
        assertEquals(1, com.syvavia.Models.FormV2.getFormWithFilterSortByLastActivity(realm, FormFilterType.PROCESSING).blockingFirst().size());
        assertEquals(0, com.syvavia.Models.FormV2.getFormWithFilterSortByLastActivity(realm, FormFilterType.COMPLETED).blockingFirst().size());
        assertEquals(0, com.syvavia.Models.FormV2.getMuteForm(realm).blockingFirst().size());
    }

    // FORM-01 rule: only the sender may cancel.
    @Test
    public void cancelByAResponderIsRefused() {
        // awaitDone waits up to 10 seconds; exactly one error means the server refused the cancel.
        assertEquals(1, FormManager.rpcCancelForm("f1").test().awaitDone(10, TimeUnit.SECONDS).errorCount());
        // The refused cancel leaves the server's status as "submitted".
        assertEquals("submitted", onServer("f1").optString("status"));
    }

    // FORM-07: read is sent and kept by the server; a null manager drops the call.
    @Test
    public void readReachesTheServer() throws Exception {
        FormManager.readForm(null, "f1");
        FormManager.readForm(EkoSpiceManager.get(), "f1");
        // This polls for up to 10 seconds, idling the main looper every 20 ms so main-thread work
        // posted by readForm can run, until readBy is no longer empty.
        long end = System.currentTimeMillis() + 10000;
        while (onServer("f1").optJSONArray("readBy").length() == 0 && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("u1", onServer("f1").getJSONArray("readBy").getString(0));
    }

    // FORM-07: option maps and the responder rules.
    @Test
    public void optionParams() {
        // An empty group id leaves the groupId key out, while "g1" puts it in.
        assertFalse(FormManager.getOptionParamWithExcludedUsers(0, 20, "", new java.util.ArrayList<>()).containsKey("groupId"));
        assertEquals("g1", FormManager.getOptionParamWithExcludedUsers(0, 20, "g1", new java.util.ArrayList<>()).get("groupId"));
        // The key search map holds four entries for these arguments.
        assertEquals(4, FormManager.getOptionParamForGetUsersByKey(0, 20, "a", true).size());
    }
}
