/*
 * Renders a contact row for adding that contact to the group whose id is given at construction.
 * render keeps the parent's output but hides the action icon when a GroupUserDB record already
 * links the contact to that group. The icon's popup menu leads to addMember, which asks Member.add
 * to join the contact, hides the icon on success and shows an error dialog on failure.
 */
package com.syvavia.member.view.adapter;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.common.view.PopupMenus;
import com.syvavia.contacts.renderer.ContactRenderer;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.member.model.Member;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.listener.MemberActionEventHandler;

public class AddContactRenderer extends ContactRenderer {

    /**
     * Group the contact would join; used both for the membership lookup in render and for
     * Member.add.
     */
    private final String groupId;

    public AddContactRenderer(String context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    public void render() {
        super.render();
        // Hide the add action for users that are already members of the group
        if (action.getVisibility() == View.VISIBLE) {
            boolean hasGroupUser = RealmLogger.getInstance()
                    .where(GroupUserDB.class)
                    .equalTo("_id", getContent().get_id())
                    .equalTo("gid", groupId)
                    .findFirst() != null;
            if (hasGroupUser) action.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContactOptionClick() {
        // Every item in the add-member menu triggers addMember and returns true to mark the click
        // as handled.
        PopupMenus.create(getContext(), action, R.menu.menu_contacts_add_member)
                .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        addMember();
                        return true;
                    }
                });
    }

    private void addMember() {
        // Success hides the icon so the row no longer offers adding; the observer given to
        // subscribe does nothing on completion, so only the handler reacts to the outcome.
        Member.add(groupId, getContent().get_id(), new MemberActionEventHandler() {
            @Override
            public void onSuccess() {
                action.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                ErrorDialogFragment.create(
                        AddContactRenderer.this.getContext().getResources().getString(R.string.general_error),
                        AddContactRenderer.this.getContext().getResources().getString(R.string.member_group_dialog_error_desc)
                ).show(getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
            }
        }).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onCompleted() {

            }
        });
    }
}
