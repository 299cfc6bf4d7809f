/*
 * Shows the members of the group named by the EXTRA_GROUP_ID extra, rebuilding the list adapter
 * for each change of the search text. The renderer reports row actions to MemberActions, which
 * wraps each one in MemberActionData and passes it to confirm. Only when the confirm handler
 * reports success does the screen change: a removal reruns the saved query, and a role change
 * rewrites that row's role label. A failure leaves the list untouched and shows an error dialog.
 */
package com.syvavia.search.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Group.data.MemberActionData;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.member.enumtype.GroupMemberAction;
import com.syvavia.member.view.adapter.SearchMemberGroupRenderer;
import com.syvavia.search.adapter.MemberGroupSearchRendererAdapter;
import com.syvavia.search.listener.MemberActionEventHandler;
import com.pedrogomez.renderers.RendererBuilder;

/** Searches a group's members; a moderator removes members or changes their role, once confirmed. */
public class ContactGroupSearchActivity extends SearchActivity {
    /**
     * Intent extra key for the group id; getStringExtra gives null when the caller leaves it out.
     */
    public static final String EXTRA_GROUP_ID = "com.syvavia.eko.GROUP_ID";

    private String groupId;
    /**
     * Last text given to onQueryTextChange, kept so a removal can rerun the same search; empty
     * before the first change.
     */
    private String query = "";
    /**
     * One renderer shared by every adapter built here, so the listener set once in onCreate serves
     * each new search.
     */
    private SearchMemberGroupRenderer renderer;
    private RecyclerView recyclerView;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_contact_group_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // groupId must be read first because the renderer is built with it.
        renderer = new SearchMemberGroupRenderer(groupId);
        renderer.setSearchMemberGroupListener(new MemberActions());
        recyclerView = findViewById(R.id.contact_group_search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onQueryTextChange(String newText) {
        query = newText;
        // Each text change replaces the adapter outright rather than filtering the old one, so
        // results always match newText.
        recyclerView.setAdapter(new MemberGroupSearchRendererAdapter(new RendererBuilder<>(renderer), newText, groupId));
    }

    /**
     * done runs only on onSuccess, so nothing on screen changes until the action has succeeded.
     * onError shows a generic error dialog and leaves the list as it was.
     */
    private void confirm(MemberActionData data, Runnable done) {
        data.renderConfirmDialog(getSupportFragmentManager(), new MemberActionEventHandler() {
            @Override
            public void onSuccess() {
                done.run();
            }

            @Override
            public void onError() {
                // A fixed tag names the error dialog in the fragment manager.
                ErrorDialogFragment.create(getString(R.string.general_error), getString(R.string.member_action_error_desc))
                        .show(getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
            }
        });
    }

    /**
     * Turns each row action into MemberActionData with its own confirmation string and action
     * type, and hands the screen update to confirm.
     */
    private class MemberActions implements ContactGroupSearchListener {
        @Override
        public void onRemoveFromGroup(TextView role, String groupId, String groupName, String userId, CharSequence name) {
            // Removal carries no role, so the role argument is null. The removed member must leave
            // the list, so the current search is rerun with the saved query.
            confirm(new MemberActionData(ContactGroupSearchActivity.this, R.string.workspace_confirm_remove_statement, name, groupName, userId, groupId,
                    null, GroupMemberAction.REMOVE_FROM_GROUP), () -> onQueryTextChange(query));
        }

        @Override
        public void onRemoveAsModerator(TextView role, String groupId, String groupName, String userId, String newRole, CharSequence name) {
            // A role change keeps the row and only writes newRole into its role TextView, without
            // a new search.
            confirm(new MemberActionData(ContactGroupSearchActivity.this, R.string.member_confirm_remove_moderator, name, groupName, userId, groupId,
                    newRole, GroupMemberAction.REMOVE_AS_MODERATOR), () -> renderer.updateRole(role, newRole));
        }

        @Override
        public void onMakeAsModerator(TextView role, String groupId, String groupName, String userId, String newRole, CharSequence name) {
            confirm(new MemberActionData(ContactGroupSearchActivity.this, R.string.member_confirm_make_moderator, name, groupName, userId, groupId,
                    newRole, GroupMemberAction.MAKE_AS_MODERATOR), () -> renderer.updateRole(role, newRole));
        }
    }

    /**
     * Row actions a renderer reports; role is the row's label view that a successful role change
     * rewrites.
     */
    public interface ContactGroupSearchListener {
        void onRemoveFromGroup(TextView role, String groupId, String groupName, String userId, CharSequence name);

        void onRemoveAsModerator(TextView role, String groupId, String groupName, String userId, String newRole, CharSequence name);

        void onMakeAsModerator(TextView role, String groupId, String groupName, String userId, String newRole, CharSequence name);
    }
}
