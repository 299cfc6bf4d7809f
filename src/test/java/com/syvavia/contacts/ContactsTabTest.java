/*
 * Drives the home screen's contacts tab against the server rule, checking the directory list, the
 * external contacts page, the recently active strip and the invite menu with its four ways. Setup
 * opens home, clicks the tab labelled "Contacts" and lays out the window at a fixed 1000 by 2000
 * size, because RecyclerView only binds rows that have been laid out. The helpers page, nameAt and
 * rows lay out again before reading views, and Waits.until polls while data arrives
 * asynchronously. The invite helper taps one of the menu's ways, and started then polls for the
 * activity that tap launched.
 */
package com.syvavia.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.common.dialog.AlertListDialog;
import com.syvavia.contacts.view.SmeInviteContactDialog;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.internetwork.view.ExternalContactsFragment;
import com.syvavia.internetwork.view.ExternalUserInvitationListActivity;
import com.syvavia.internetwork.view.InviteExternalUserActivity;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.transport.StandInServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import com.syvavia.Home.HomeTab;
import com.syvavia.thread_.ThreadDialogsTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    /**
     * JUnit runs this rule around every test; the names, ids and codes the tests assert come from
     * the server's answers.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private HomeActivity2 home;

    @Before
    public void openContactsTab() throws Exception {
        home = HomeTab.open().get();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence label with the plain string; the loop
            // checks every tab and does not stop at the first match.
            if ("Contacts".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        // Lays out after the click so the contacts fragment's views have sizes before any test
        // reads them.
        layout();
    }

    private void layout() {
        // Measures and lays out the whole decor view at exactly 1000 by 2000 pixels, so
        // RecyclerViews create and bind the rows that findViewByPosition and getChildAt then
        // return; callers run it again after data changes.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
    }

    private String nameAt(RecyclerView list, int position) {
        // Lays out first so a row that data has just filled is bound before its text is read.
        layout();
        View row = list.getLayoutManager().findViewByPosition(position);
        // The name view id comes from the com.ekocustom.cppc R class, not the app's own R.
        return ((TextView) row.findViewById(com.ekocustom.cppc.R.id.contact_name_text_view)).getText().toString();
    }

    private Fragment page(int position) {
        ViewPager pager = home.findViewById(R.id.contacts_view_pager);
        // Switches the pager and lays out so the page's fragment is created, then returns the
        // child fragment at the same index in ContactsFragment's child list; the tests cast index
        // 0 to AllContactsFragment and index 1 to ExternalContactsFragment.
        pager.setCurrentItem(position);
        layout();
        return ((ContactsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container))
                .getChildFragmentManager().getFragments().get(position);
    }

    // CON-05: the directory lists the external users (allowed by the directory's setting), then the colleagues paged in from the server.
    @Test
    public void listsExternalUsersThenColleagues() throws Exception {
        AllContactsFragment all = (AllContactsFragment) page(0);
        RecyclerView list = all.getView().findViewById(R.id.all_contacts_recycler_view);
        // Turns to the second page while keeping the first page's list in hand; the assertions
        // below still read that list.
        page(1);
        // Three rows are one external user plus two colleagues; the wait also needs the third
        // row's name to be non-empty, so the row has been filled and not just counted.
        Waits.until(() -> list.getAdapter().getItemCount() == 3 && !"".equals(nameAt(list, 2)));
        assertEquals("Eve Outside", nameAt(list, 0));
        assertEquals("Ann Archer", nameAt(list, 1));
        assertEquals("Bob Baker", nameAt(list, 2));
    }

    // CON-06, CON-05: "add to favourites" in a row's menu moves the contact into the favourites at the top; a row tap opens the profile.
    @Test
    public void aFavouriteChosenFromTheRowComesFirst() throws Exception {
        AllContactsFragment all = (AllContactsFragment) page(0);
        RecyclerView list = all.getView().findViewById(R.id.all_contacts_recycler_view);
        Waits.until(() -> list.getAdapter().getItemCount() == 3 && !"".equals(nameAt(list, 2)));
        // Row 2 is Bob, whose profile intent carries the user id u3.
        View bob = list.getLayoutManager().findViewByPosition(2);
        bob.findViewById(R.id.contact_layout).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u3", profile.getStringExtra(ContactProfileActivity.EXTRA_USER_ID));

        // Drains the main looper so the row click's posted work finishes before the action button
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        bob.findViewById(R.id.contact_action_image_view).performClick();
        // The row action opens a popup window; ThreadDialogsTest.listIn finds the ListView inside
        // it, and its first entry is clicked with a null view and id 0.
        ListView menu = ThreadDialogsTest.listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0);
        // The count goes from 3 to 4 because Bob is added at the top while his colleague row
        // stays, so the adapter's item 0 is now Bob.
        Waits.until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Bob Baker", all.getAdapter().getItem(0).getName(Contacts.getNameSettings()));
    }

    // INT-01: the external contacts tab shows the users of other networks fetched from the server; a row opens the profile.
    @Test
    public void externalTabListsExternalUsers() throws Exception {
        ExternalContactsFragment external = (ExternalContactsFragment) page(1);
        RecyclerView list = external.getView().findViewById(R.id.internetwork_contacts_recycler_view);
        // The adapter may be unset until the fetch completes, so the wait checks for null before
        // it counts the items.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Eve Outside", nameAt(list, 0));
        // With a row present the empty stage is hidden, yet its message text is already filled.
        assertEquals(View.GONE, external.getView().findViewById(R.id.contacts_empty_stage).getVisibility());
        assertTrue(external.getEmptyStageMessageTextView().getText().length() > 0);

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.contact_layout).performClick();
        ContactProfileActivity profile = HomeTab.next(home, ContactProfileActivity.class);
        assertEquals("Eve Outside", profile.getTitle().toString());
        // The profile's first content child holds the external user's email address.
        assertEquals("eve@partner.example.com", ((TextView) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    private ContactsFragment tab() {
        // The invite dialogs are added to this fragment's child fragment manager, so the lookups
        // go through it.
        return (ContactsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Taps the menu's "Invite" and, in the list of ways, the one at position. */
    private void invite(int position) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_contacts_invite);
        // The menu click posts its work; idling lets the AlertListDialog be added before it is
        // looked up by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertListDialog ways = (AlertListDialog) tab().getChildFragmentManager().findFragmentByTag(AlertListDialog.class.getName());
        ListView list = ((AlertDialog) ways.getDialog()).getListView();
        // Four ways, indexed in the tests as 0 share link, 1 network code, 2 invite an external
        // user and 3 sent invitations.
        assertEquals(4, list.getAdapter().getCount());
        // Passes a newly made row view for the position, with the position used as both the
        // position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() throws Exception {
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent from its queue, so the
        // one-element array keeps the intent the lambda pulled and later polls do not call it
        // again.
        Waits.until(() -> next[0] != null || (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    // CON-01: the contacts seen lately show in a strip over the lists; a tap opens the profile.
    @Test
    public void recentlyActiveContactsOpenTheirProfile() throws Exception {
        RecyclerView strip = home.findViewById(R.id.contacts_active_recycler_view);
        // The strip becomes visible only after the active contacts have loaded; the layout that
        // follows binds its first child.
        Waits.until(() -> strip.getVisibility() == View.VISIBLE);
        layout();
        assertEquals("Ann Archer", ((TextView) strip.getChildAt(0).findViewById(com.ekocustom.cppc.R.id.contact_name_text_view)).getText().toString());
        strip.getChildAt(0).performClick();
        // The first strip entry, Ann, opens the profile of u2.
        assertEquals("u2", started().getStringExtra(ContactProfileActivity.EXTRA_USER_ID));
    }

    // CMN-06, CON-04, CON-03: "Invite" lists the ways to invite; the network code shows the server's code, and the shared
    // invite link carries it.
    @Test
    public void invitesWithTheNetworksCode() throws Exception {
        invite(1);
        // The code dialog is added asynchronously; the extra idle lets its AlertDialog build its
        // views before the code is read.
        Waits.until(() -> tab().getChildFragmentManager().findFragmentByTag(SmeInviteContactDialog.class.getName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) ((SmeInviteContactDialog) tab().getChildFragmentManager().findFragmentByTag(SmeInviteContactDialog.class.getName())).getDialog();
        String code = ((TextView) shown.findViewById(R.id.sme_invite_contact_network_code_textview)).getText().toString();
        // The code must be exactly 8 characters of digits or uppercase A to F; the message shows
        // the actual code when this fails.
        assertTrue(code, code.matches("[0-9A-F]{8}"));

        invite(0);
        // Sharing starts a chooser; the share intent is inside it under EXTRA_INTENT, and its text
        // is a link whose code query parameter must equal the code shown before.
        Intent shared = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(code, Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("code"));
    }

    // INT-03, INT-02: someone of another network is invited from the tab; the sent invitations list the invitation, named
    // by whom it invites, with its withdraw action, which deletes it at the server.
    @Test
    public void invitesAnExternalUserAndWithdrawsTheInvitation() throws Exception {
        invite(2);
        // Builds the invite screen from the intent the tap started, since that activity is not
        // started automatically here.
        InviteExternalUserActivity invite = Robolectric.buildActivity(InviteExternalUserActivity.class, started()).setup().get();
        ((EditText) invite.findViewById(R.id.internetwork_invite_external_user_email_edittext)).setText("guest@example.org");
        // The send control wraps an inner view with the id button, and the click goes to that
        // inner view.
        invite.findViewById(R.id.internetwork_invite_external_user_send_button).findViewById(R.id.button).performClick();
        Waits.until(() -> "Invitation sent to guest@example.org".equals(ShadowToast.getTextOfLatestToast()));

        invite(3);
        ExternalUserInvitationListActivity sent = Robolectric.buildActivity(ExternalUserInvitationListActivity.class, started()).setup().get();
        RecyclerView list = sent.findViewById(R.id.internetwork_invitation_recycler_view);
        // This screen is not inside home, so rows lays out the list itself before counting.
        Waits.until(() -> rows(list) == 1);
        assertEquals("guest@example.org", ((TextView) list.getChildAt(0).findViewById(R.id.internetwork_invitation_name)).getText().toString());
        TextView withdraw = list.getChildAt(0).findViewById(R.id.internetwork_invitation_positive_action_button);
        assertEquals("Delete invitation", withdraw.getText().toString());
        withdraw.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> rows(list) == 0);
    }

    private static int rows(RecyclerView list) {
        // Lays out only this list at 1000 by 2000 and returns its child count, which is the number
        // of rows bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }
}
