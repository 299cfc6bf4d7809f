/*
 * Renders one group member, a GroupUserDB row, with avatar, name and position, and lets the viewer
 * open the member's profile or remove the member. Views reach the fields through ButterKnife, and
 * its binding class wires the two click handlers. Removal takes two steps: the popup menu calls
 * removeMember, which loads the group to build a confirmation message, and only an emission from
 * the confirm dialog calls Member.remove with the row's group id and user id.
 */
package com.syvavia.member.view.adapter;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.common.view.PopupMenus;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepositoryImpl;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.domain.group.single.GroupObjectUC;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.member.model.Member;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.rx.BaseObserver;
import com.google.common.base.Objects;

public class MemberRenderer extends BaseRenderer<GroupUserDB> {

    @BindView(R.id.contact_avatar_image_view)
    AvatarView avatar;
    /**
     * The name and title ids come from the com.ekocustom.cppc R class, the other ids from
     * com.syvavia.eko.R.
     */
    @BindView(com.ekocustom.cppc.R.id.contact_name_text_view)
    TextView name;
    @BindView(com.ekocustom.cppc.R.id.contact_title_text_view)
    TextView title;
    @BindView(R.id.contact_action_image_view)
    ImageView action;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_contact, container, false);
    }

    @Override
    public void render() {
        avatar.withContact(getContent());
        name.setText(getContent().getName(Contacts.getNameSettings()));
        title.setText(getContent().getPosition());

        // Objects.equal tolerates null on either side; a row whose id equals the signed-in user's
        // id hides the action, so nobody gets a remove option on their own row.
        boolean isRenderAction = !Objects.equal(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId(), getContent().get_id());
        action.setVisibility(isRenderAction ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.contact_action_image_view)
    protected void onContactOptionClick() {
        // Any item in the remove menu goes to removeMember, and the click is reported as handled.
        PopupMenus.create(getContext(), action, R.menu.menu_contacts_remove_member)
                .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        removeMember();
                        return true;
                    }
                });
    }

    @OnClick(R.id.contact_layout)
    protected void onContactClick() {
        ContactProfileActivity.startInstance(getContext(), getContent().get_id());
    }

    private void removeMember() {
        // A new use case over fresh local and remote stores is built on each call, and the group
        // is looked up by the row's own gid.
        GroupObjectUC groupUseCase = new GroupObjectUC(
                new GroupRepositoryImpl(
                        new GroupLocalDataStoreImpl(),
                        new GroupRemoteDataStoreImpl()
                )
        );

        GroupDB group = groupUseCase.execute(GroupDBGetter.with()._idEqualTo(getContent().getGid()));
        // The message uses the name text currently shown, so it depends on render having run for
        // this row.
        String message = String.format(getContext().getString(R.string.workspace_confirm_remove_statement), name.getText(), group.getName());
        ConfirmDialogFragment.builder().setText(message).build()
                .show(((BaseActivity) getContext()).getSupportFragmentManager()).confirm().subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean confirm) {
                // Passes null as the handler, so this row gets no success or error callback.
                Member.remove(getContent().getGid(), getContent().get_id(), null);
            }
        });
    }
}
