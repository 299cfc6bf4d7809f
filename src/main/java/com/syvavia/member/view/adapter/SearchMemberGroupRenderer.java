/*
 * Renders a group member row in the group search screen, adding a role label and a role-dependent
 * action menu to avatar, name and position. render creates the AccountGroupInfo and
 * GroupMemberActionView that onContactOptionClick later uses, so a row must be rendered before its
 * icon is tapped. Menu choices do not change membership here; they pass the role view, group id,
 * group name, user id and display name to the ContactGroupSearchListener set through
 * setSearchMemberGroupListener, which must be set first.
 */
package com.syvavia.member.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.chatv2.ui.viewstate.AccountGroupInfo;
import com.syvavia.chatv2.ui.viewstate.GroupUserViewState;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepositoryImpl;
import com.syvavia.domain.group.single.GroupObjectUC;
import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.member.enumtype.MemberType;
import com.syvavia.member.view.render.GroupMemberActionView;
import com.syvavia.member.view.render.MemberActionViewListener;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.recents.model.GroupUser;
import com.syvavia.search.view.ContactGroupSearchActivity;

public class SearchMemberGroupRenderer extends BaseRenderer<GroupUserDB> {
    @BindView(R.id.contact_avatar_image_view)
    AvatarView avatar;
    @BindView(com.ekocustom.cppc.R.id.contact_name_text_view)
    TextView name;
    @BindView(com.ekocustom.cppc.R.id.contact_title_text_view)
    TextView title;
    @BindView(R.id.contact_action_image_view)
    ImageView action;
    @BindView(R.id.contact_role_text_view)
    TextView role;

    private AccountGroupInfo accountGroupInfo;
    private GroupMemberActionView memberActionView;
    private ContactGroupSearchActivity.ContactGroupSearchListener listener;
    /**
     * Fixed per renderer; every group lookup and listener call uses it rather than the row's own
     * gid.
     */
    private String groupId;

    public SearchMemberGroupRenderer(String groupId) {
        this.groupId = groupId;
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.view_contact, viewGroup, false);
    }

    @Override
    public void render() {
        role.setText(MemberType.Companion.capitalize(getContent().getRole()));
        // Both helpers are rebuilt on every render, so they follow the row currently bound.
        memberActionView = new GroupMemberActionView(action);

        avatar.withContact(getContent());
        name.setText(getContent().getName(Contacts.getNameSettings()));
        title.setText(getContent().getPosition());
        accountGroupInfo = new AccountGroupInfo(groupId);
        // The row, role label and action icon go to GroupUserViewState built from the same group
        // info, after the plain fields are filled.
        new GroupUserViewState(accountGroupInfo).render(getContent(), role, action);
    }

    @OnClick(R.id.contact_action_image_view)
    protected void onContactOptionClick() {
        // The menu depends on the group type and the role label's current text, so a role set
        // through updateRole affects the next menu.
        memberActionView.renderPopupMenu(getContext(), accountGroupInfo.getGroupType(), role.getText().toString(), new MemberActionViewListener() {
            @Override
            public void removeFromGroup() {
                // Each callback loads the group anew through getGroupDB just to pass its name.
                listener.onRemoveFromGroup(role, groupId, getGroupDB().getName(), getContent().get_id(), name.getText());
            }

            @Override
            public void removeModerator(MemberType nextState) {
                // nextState's string value goes to the listener along with the same fields a
                // removal sends.
                listener.onRemoveAsModerator(role, groupId, getGroupDB().getName(), getContent().get_id(), nextState.getValue(), name.getText());
            }

            @Override
            public void makeModerator(MemberType nextState) {
                listener.onMakeAsModerator(role, groupId, getGroupDB().getName(), getContent().get_id(), nextState.getValue(), name.getText());
            }
        });
    }

    @OnClick(R.id.contact_layout)
    protected void onContactClick() {
        GroupUserDB group = getContent();
        // Rows that GroupUser marks as proxy or footer open no profile.
        if (!GroupUser.isProxy(group) && !GroupUser.isFooter(group)) {
            ContactProfileActivity.startInstance(getContext(), group.get_id());
        }
    }

    /**
     * Only the moderator value shows the label; other roles make it INVISIBLE, which keeps its
     * space in the layout, and the raw value is set as text without the capitalization render
     * applies.
     */
    public void updateRole(TextView roleLayout, String role) {
        if (role.equals(MemberType.MODERATOR.getValue())) {
            roleLayout.setVisibility(View.VISIBLE);
        } else {
            roleLayout.setVisibility(View.INVISIBLE);
        }
        roleLayout.setText(role);
    }

    public void setSearchMemberGroupListener(ContactGroupSearchActivity.ContactGroupSearchListener listener) {
        this.listener = listener;
    }

    private GroupDB getGroupDB() {
        // Builds a new use case over fresh local and remote stores on each call.
        GroupObjectUC groupUseCase = new GroupObjectUC(
                new GroupRepositoryImpl(
                        new GroupLocalDataStoreImpl(),
                        new GroupRemoteDataStoreImpl()
                )
        );
        return groupUseCase.execute(GroupDBGetter.with()._idEqualTo(groupId));
    }
}
