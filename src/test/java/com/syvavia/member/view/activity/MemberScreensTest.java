package com.syvavia.member.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.member.MemberIntent;
import com.syvavia.member.SearchContactIntent;
import com.syvavia.member.model.Member;
import com.syvavia.search.listener.MemberActionEventHandler;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    private static String nameAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(com.ekocustom.cppc.R.id.contact_name_text_view)).getText().toString();
    }

    private static GroupUserDB row(String gid, String uid) {
        return RealmLogger.getInstance().where(GroupUserDB.class).equalTo("gid", gid).equalTo("_id", uid).findFirst();
    }

    // MEM-01: a group's members are listed from the server, and the search text filters them
    @Test
    public void listsAndFiltersTheMembersOfAGroup() throws Exception {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class, new MemberIntent(context, "g1")).setup().get();
        RecyclerView list = activity.findViewById(com.syvavia.eko.R.id.activity_member_recycler_view);
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Ann Archer", nameAt(list, 0));

        activity.onQueryTextChange("DEVEL");
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob Baker", nameAt(list, 0));

        activity.findViewById(com.syvavia.eko.R.id.activity_member_add_button).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("g1", MemberIntent.getGroupId(add));
    }

    @Test
    public void theSignedInUserHasNoRemoveAction() throws Exception {
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class, new MemberIntent(context, "g1")).setup().get();
        RecyclerView list = activity.findViewById(com.syvavia.eko.R.id.activity_member_recycler_view);
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Tess Tester", nameAt(list, 2));
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(2).findViewById(com.syvavia.eko.R.id.contact_action_image_view).getVisibility());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(com.syvavia.eko.R.id.contact_action_image_view).getVisibility());
    }

    // MEM-02, MEM-03: colleagues found by the search can be added; members already in the group get no add action
    @Test
    public void searchesColleaguesToAdd() throws Exception {
        SearchContactActivity activity = Robolectric.buildActivity(SearchContactActivity.class, new SearchContactIntent(context, "g2")).setup().get();
        activity.onQueryTextChange("a");
        RecyclerView results = activity.findViewById(com.syvavia.eko.R.id.activity_search_contact_results_view);
        Waits.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        assertEquals("Ann Archer", nameAt(results, 0));

        Member.get("g2", 0);
        Waits.until(() -> row("g2", "u2") != null);
        results.getAdapter().notifyDataSetChanged();
        nameAt(results, 0);
        assertEquals(View.GONE, results.getLayoutManager().findViewByPosition(0).findViewById(com.syvavia.eko.R.id.contact_action_image_view).getVisibility());
        assertEquals(View.VISIBLE, results.getLayoutManager().findViewByPosition(1).findViewById(com.syvavia.eko.R.id.contact_action_image_view).getVisibility());
    }

    // MEM-04: adding, promoting and removing members goes through the server and the stored rows
    @Test
    public void changesTheMembersOfAGroup() throws Exception {
        AtomicReference<String> told = new AtomicReference<>();
        MemberActionEventHandler handler = new MemberActionEventHandler() {
            @Override
            public void onSuccess() {
                told.set("ok");
            }

            @Override
            public void onError() {
                told.set("error");
            }
        };
        Member.add("g2", "u3", handler);
        Waits.until(() -> "ok".equals(told.get()));
        assertEquals("g2", row("g2", "u3").getGid());

        Member.get("g1", 0);
        Waits.until(() -> row("g1", "u2") != null);
        assertEquals("member", row("g1", "u2").getRole());
        Member.changeMemberType("g1", "u2", "Moderator", null);
        Waits.until(() -> "moderator".equals(row("g1", "u2").getRole()));

        told.set(null);
        Member.remove("g1", "u3", handler);
        Waits.until(() -> "ok".equals(told.get()));
        assertNull(row("g1", "u3"));
    }

    @Test
    public void onlyWhoManagesAGroupRemovesOthers() throws Exception {
        AtomicReference<String> told = new AtomicReference<>();
        Member.get("g2", 0);
        Waits.until(() -> row("g2", "u2") != null);
        Member.remove("g2", "u2", new MemberActionEventHandler() {
            @Override
            public void onSuccess() {
                told.set("ok");
            }

            @Override
            public void onError() {
                told.set("error");
            }
        });
        Waits.until(() -> told.get() != null);
        assertEquals("error", told.get());
        assertTrue(row("g2", "u2") != null);
        assertFalse(row("g2", "u2").getRole() == null);
    }
}
