package com.syvavia.recents;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.view.ArchivedChatActivity;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.recents.model.GroupController;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip.internal.provider.ContextProvider;

import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupControllerTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        // The VoIP context provider that Android creates before the app; the socket's calls wait for it.
        Robolectric.setupContentProvider(ContextProvider.class);
        RealmLogger.config = new RealmConfiguration.Builder().name("group-controller-" + System.nanoTime()).build();
    }

    private static boolean archived(String id) {
        return RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", id).equalTo("isArchived", true).count() == 1;
    }

    private static AlertDialog confirmDialog(HomeActivity2 home) throws Exception {
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog")).getDialog();
    }

    // PCR-05: archiving asks first; once confirmed the server archives the group and it is stored archived, so the
    // archived chats list shows it.
    @Test
    public void archivingAGroupMovesItToTheArchivedChats() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        GroupController.archiveGroup(home.getSupportFragmentManager(), "Archive Design?", "g2");
        confirmDialog(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> archived("g2"));

        ArchivedChatActivity archive = Robolectric.buildActivity(ArchivedChatActivity.class).setup().get();
        RecyclerView list = archive.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
    }

    // PCR-05: a cancelled confirmation leaves the group where it was.
    @Test
    public void cancellingKeepsTheGroup() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        GroupController.archiveGroup(home.getSupportFragmentManager(), "Archive Design?", "g2");
        confirmDialog(home).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(archived("g2"));
    }
}
