/*
 * Runs queries, JSON imports, async transactions and change streams against io.realm, using the
 * app's FormDBv2 and CardDB models. Each test gets a Realm under a fresh name. The json helper
 * imports an array inside a synchronous transaction. The forms helper loads four forms whose
 * canSeeForm, isMuted and senderUserId values are chosen so the query tests can tell operator
 * precedence and grouping apart.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.syvavia.Models.FormDBv2;
import com.syvavia.card.data.realm.CardDB;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Realm stand-in (stubs/realm) through the app's models and the joined mediator (REALM-01). */
@RunWith(RobolectricTestRunner.class)
public class RealmStandInTest {
    private Realm realm;

    @Before
    public void open() {
        // The name includes System.nanoTime(), so each test opens a Realm apart from the data of
        // other tests.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("t" + System.nanoTime()).build());
    }

    private void json(Class<? extends RealmModel> clazz, String array) {
        realm.executeTransaction(r -> {
            try {
                r.createOrUpdateAllFromJson(clazz, new JSONArray(array));
            } catch (JSONException e) {
                // The transaction lambda cannot throw the checked JSONException, so malformed JSON
                // is wrapped in an unchecked exception.
                throw new IllegalArgumentException(e);
            }
        });
    }

    private static List<String> ids(List<FormDBv2> forms) {
        List<String> ids = new ArrayList<>();
        for (FormDBv2 f : forms) {
            ids.add(f.getId());
        }
        return ids;
    }

    private void forms() {
        // The keys and values are unquoted, which org.json's parser accepts. Only f1 has response
        // tiers, with user u1 in tier 1 and u2 in tier 2.
        json(FormDBv2.class, "[{id:f1,canSeeForm:true,isMuted:false,senderUserId:x,"
                + "responseTiers:[{tier:1,responders:[{id:a,userId:u1}]},{tier:2,responders:[{id:b,userId:u2}]}]},"
                + "{id:f2,canSeeForm:false,isMuted:true,senderUserId:me},{id:f3,canSeeForm:true,isMuted:true,senderUserId:x},"
                + "{id:f4,canSeeForm:true,isMuted:true,senderUserId:me}]");
    }

    @Test
    public void andBindsTighterThanOrAndGroupsBind() {
        forms();
        // With no group, AND binds first, so this reads as (canSeeForm and not muted) or sender is
        // "me". f1 meets the first part; f2 and f4 meet the second, even though f2 cannot see the
        // form.
        assertEquals(Arrays.asList("f1", "f2", "f4"), ids(realm.where(FormDBv2.class).equalTo("canSeeForm", true)
                .equalTo("isMuted", false).or().equalTo("senderUserId", "me").sort("id").findAll()));
        // With the group, canSeeForm must hold together with either inner condition. That keeps f1
        // (not muted) and f4 (sender "me"); f2 fails canSeeForm, and f3 fails both inner
        // conditions.
        assertEquals(Arrays.asList("f1", "f4"), ids(realm.where(FormDBv2.class).equalTo("canSeeForm", true).beginGroup()
                .equalTo("isMuted", false).or().equalTo("senderUserId", "me").endGroup().sort("id").findAll()));
        // not() negates only the next condition, which leaves f2, f3 and f4, and DESCENDING
        // returns their ids in reverse order.
        assertEquals(Arrays.asList("f4", "f3", "f2"), ids(realm.where(FormDBv2.class).not().equalTo("id", "f1")
                .sort("id", Sort.DESCENDING).findAll()));
    }

    @Test
    public void linkPathMatchesAnyElementOfNestedLists() {
        forms();
        // A path through two lists matches when any responder in any tier has the value; u2 sits
        // in the second tier of f1.
        assertEquals(Arrays.asList("f1"), ids(realm.where(FormDBv2.class).equalTo("responseTiers.responders.userId", "u2").findAll()));
        // Equality on strings is case sensitive by default, so "U2" matches nothing until
        // Case.INSENSITIVE is passed.
        assertEquals(0, realm.where(FormDBv2.class).equalTo("responseTiers.responders.userId", "U2").count());
        assertEquals(1, realm.where(FormDBv2.class).equalTo("responseTiers.responders.userId", "U2", Case.INSENSITIVE).count());
    }

    @Test
    public void asyncTransactionRunsAfterTheCallerThenOnSuccessEvenWhenTheRealmIsClosed() {
        List<String> log = new ArrayList<>();
        // The transaction and its success callback are expected to run only when the main looper
        // runs, which is after close and after "returned" is logged. Success is still expected
        // even though the Realm was closed before the transaction ran.
        realm.executeTransactionAsync(r -> log.add("transaction"), () -> log.add("success"), e -> log.add("error"));
        realm.close();
        log.add("returned");
        shadowOf(Looper.getMainLooper()).idle();
        // A transaction that throws must reach the error callback with its exception instead of
        // the success callback, so the log gains the message "failed".
        realm.executeTransactionAsync(r -> {
            throw new IllegalStateException("failed");
        }, () -> log.add("success"), e -> log.add(e.getMessage()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("returned", "transaction", "success", "failed"), log);
    }

    @Test
    public void jsonUpdateKeepsAbsentKeysAndResultsEmitAfterEachChange() {
        json(CardDB.class, "[{_id:c1,creatorId:T,status:open},{_id:c2,creatorId:U,status:open}]");
        List<Integer> sizes = new ArrayList<>();
        // The expected sizes are exactly 0 and then 1. No card is done when the query starts, and
        // c1 becomes done in the first update. The c2 update does not touch status and must add no
        // further size.
        realm.where(CardDB.class).equalTo("status", "done").findAllAsync().asFlowable().subscribe(r -> sizes.add(r.size()));
        json(CardDB.class, "[{_id:c1,status:done}]");
        shadowOf(Looper.getMainLooper()).idle();
        json(CardDB.class, "[{_id:c2,creatorId:V}]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 1), sizes);
        // The partial update of c1 kept creatorId T, because keys that are absent from the JSON
        // leave their fields unchanged.
        assertEquals(1, realm.where(CardDB.class).equalTo("creatorId", "T").equalTo("status", "done").count());
    }

    @Test
    public void copyFromRealmIsDetached() {
        forms();
        // copyFromRealm returns an unmanaged copy, so the later update of f1's sender does not
        // reach it. Its nested tiers and responders are unmanaged copies too.
        FormDBv2 copy = realm.copyFromRealm(realm.where(FormDBv2.class).equalTo("id", "f1").findFirst());
        json(FormDBv2.class, "[{id:f1,senderUserId:y}]");
        assertFalse(copy.isManaged() || copy.getResponseTiers().get(1).isManaged());
        assertEquals("u2", copy.getResponseTiers().get(1).getResponders().first().getUserId());
        assertEquals("x", copy.getSenderUserId());
    }
}
