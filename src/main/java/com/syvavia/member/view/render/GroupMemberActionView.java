package com.syvavia.member.view.render;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import com.syvavia.Models.GroupType;
import com.syvavia.common.view.PopupMenus;
import com.syvavia.eko.R;
import com.syvavia.member.enumtype.MemberType;

/** The actions on a group member, offered as a popup on the row's action view. */
public class GroupMemberActionView {
    private final ImageView anchor;

    public GroupMemberActionView(ImageView anchor) {
        this.anchor = anchor;
    }

    /** Removal always; the moderator role is switched in groups that are not direct chats. */
    public void renderPopupMenu(Context context, GroupType groupType, String role, MemberActionViewListener listener) {
        PopupMenu menu = PopupMenus.create(context, anchor);
        menu.getMenu().add(0, 0, 0, R.string.contacts_remove_member);
        boolean moderator = MemberType.MODERATOR.getValue().equalsIgnoreCase(role);
        if (!GroupType.DIRECT_GROUP_TYPES.contains(groupType)) {
            menu.getMenu().add(0, 1, 1, moderator ? R.string.member_remove_moderator : R.string.member_make_moderator);
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                listener.removeFromGroup();
            } else if (moderator) {
                listener.removeModerator(MemberType.MEMBER);
            } else {
                listener.makeModerator(MemberType.MODERATOR);
            }
            return true;
        });
        menu.show();
    }
}
