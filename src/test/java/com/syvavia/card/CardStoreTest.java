package com.syvavia.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.cards.model.permission.model.Action;
import com.syvavia.cards.model.permission.model.Attribute;
import com.syvavia.cards.model.permission.model.Possession;
import com.syvavia.cards.model.permission.model.Resource;
import com.syvavia.cards.model.permission.model.Role;
import com.syvavia.cards.model.permission.repository.PermissionRepositoryImpl;
import com.syvavia.card.model.CardSortFilterOption;
import com.syvavia.card.model.SyncState;
import com.syvavia.realm.CardDBGetter;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class CardStoreTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CARD-21: a card change pushed by the server reaches the store, for a card not stored yet too.
    @Test
    public void pushedCardChangeIsStored() throws Exception {
        CardTests.server("setStatus", "c2", "closed");
        CardTests.await(() -> CardDBGetter.with()._idEqualTo("c2").get() != null
                && "closed".equals(CardDBGetter.with()._idEqualTo("c2").get().getStatus()));
    }

    // CARD-24 rules: sync states name their workers and unknown ones are NONE; the default list options ignore the archive flag.
    @Test
    public void smallModelRules() {
        assertEquals(SyncState.FAILED_CREATE.getWorkerClass(), SyncState.PENDING_CREATE.getWorkerClass());
        assertEquals(null, SyncState.SYNCED.getWorkerClass());
        assertEquals(SyncState.NONE, SyncState.fromApiString("bogus"));
        assertEquals("none", SyncState.TO_API_KEY.apply(null));
        CardSortFilterOption option = new CardSortFilterOption(CardSortFilterOption.DEFAULT.getCardQueryFilter(),
                CardSortFilterOption.DEFAULT.getCardQuerySort());
        option.setArchived(true);
        assertTrue(CardSortFilterOption.isDefault(option));
        assertFalse(CardSortFilterOption.isArchiveDefault(option));
    }

    // CARD-23: the app's start makes the job queue available to whoever asks for it.
    @Test
    public void jobQueueIsStarted() {
        org.junit.Assert.assertNotNull(com.syvavia.card.job.JobManager.queryJobManager().toBlocking().first());
    }

    // CARD-19: the server's grant allows an editor to update its card, but not its members.
    @Test
    public void editorMayUpdateButNotMembers() {
        PermissionRepositoryImpl permissions = new PermissionRepositoryImpl();
        assertTrue(permissions.can(Role.EDITOR, Resource.CARD, Action.UPDATE, Possession.OWN, null).blockingGet());
        assertFalse(permissions.can(Role.EDITOR, Resource.CARD, Action.UPDATE, Possession.OWN, Attribute.MEMBERS).blockingGet());
        assertFalse(permissions.can(Role.EDITOR, Resource.CARD, Action.DELETE, Possession.OWN, null).blockingGet());
    }
}
