/*
 * Fills a home-list row for a broadcast-style group using the home_announcement layout. render
 * calls the base render, then sets a fixed broadcast icon on a rounded rectangle in the theme
 * colour. It then sets the formatted last-activity time, the group name and last message, and the
 * unread badge. Unlike the private row, the title is the raw group name and the mention badge is
 * always hidden.
 */
package com.syvavia.recents.renderer;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.eko.Utils.CustomNetworkAssetCreator;
import com.syvavia.eko.Utils.DateFormatter;
import com.syvavia.eko.Utils.Font;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.recents.renderer.common.GroupRenderer;
import com.syvavia.util.Colors;
import com.ekocustom.cppc.R;

public class PublicGroupRenderer extends GroupRenderer {
    @BindView(R.id.avatar) ImageView avatar;

    @BindView(com.syvavia.R.id.time) TextView time;
    @BindView(com.syvavia.R.id.title) TextView groupName;
    @BindView(com.syvavia.eko.R.id.lastMessage) TextView message;

    @BindView(com.syvavia.eko.R.id.statusIndicator) TextView unreadCount;
    @BindView(com.syvavia.eko.R.id.broadcastText) TextView broadcastTitle;
    @BindView(com.syvavia.eko.R.id.mentionIndicator) TextView mentionCount;

    /**
     * Inflates home_announcement and returns the view without attaching it to parent.
     */
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(com.syvavia.eko.R.layout.home_announcement, parent, false);
    }

    @Override
    public void render() {
        super.render();

        renderAvatar();
        renderTime(getContent());
        renderContents(getContent());
        renderUnreadCount(getContent());
    }

    /**
     * The background is built from the theme colour and the group_avatar_corner_radius dimension.
     * setBackground exists only from API 16 on, so older devices use setBackgroundDrawable.
     */
    private void renderAvatar() {
        PaintDrawable backgroundDrawable = CustomNetworkAssetCreator.GenerateRectDrawable(Colors.INSTANCE.theme(), com.syvavia.eko.R.dimen.group_avatar_corner_radius);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            avatar.setBackground(backgroundDrawable);
        } else {
            avatar.setBackgroundDrawable(backgroundDrawable);
        }

        avatar.setImageResource(com.syvavia.eko.R.drawable.ic_icon32_broadcast);
    }

    private void renderTime(GroupDB group) {
        time.setTypeface(Font.RobotoLight(getContext()));
        time.setText(DateFormatter.HomeViewDateFormat(group.getLastActivity()));
    }

    /**
     * The Group wrapper is built only to find the last thread for getMessage.
     */
    private void renderContents(GroupDB group) {
        Group groupModel = new Group(RealmLogger.getInstance(), group);
        com.syvavia.Models.Thread thread = groupModel.getLastThread();

        groupName.setText(group.getName());
        message.setText(getMessage(thread));
    }

    /**
     * The count is capped at "99+" from 100 upward, and the badge is hidden at zero. The mention
     * badge is always GONE for this row.
     */
    private void renderUnreadCount(GroupDB group) {
        int unreadCountInt = group.getUnreadCount();
        unreadCount.setText(unreadCountInt > 99 ? "99+" : String.valueOf(unreadCountInt));
        unreadCount.setVisibility(unreadCountInt > 0 ? View.VISIBLE : View.GONE);
        mentionCount.setVisibility(View.GONE);

        Utilities.setBadgeColor(getContext(), unreadCount);
    }
}
