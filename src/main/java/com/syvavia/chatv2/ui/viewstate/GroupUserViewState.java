/*
 * Sets a member row's role label and action icon from that member's role and the viewer's
 * AccountGroupInfo, comparing ids with the signed-in user's.
 */
package com.syvavia.chatv2.ui.viewstate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavia.Models.GroupUserDB;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.member.enumtype.MemberType;

/** A member row's role label (moderators only) and action (for a moderator, on others). */
public class GroupUserViewState {
    private final AccountGroupInfo accountGroupInfo;

    public GroupUserViewState(AccountGroupInfo accountGroupInfo) {
        this.accountGroupInfo = accountGroupInfo;
    }

    public void render(GroupUserDB user, TextView role, ImageView action) {
        // Uses INVISIBLE rather than GONE, so the label keeps its space on non-moderator rows.
        role.setVisibility(MemberType.MODERATOR.getValue().equalsIgnoreCase(user.getRole()) ? View.VISIBLE : View.INVISIBLE);
        boolean self = user.get_id().equals(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId());
        // Shown only to a moderator, and never on that moderator's own row.
        action.setVisibility(accountGroupInfo.isModerator() && !self ? View.VISIBLE : View.GONE);
    }
}
