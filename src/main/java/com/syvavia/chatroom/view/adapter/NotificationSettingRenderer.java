/*
 * Renders one group row of NotificationSettingList: the title comes from a Group built with a
 * Realm instance, and the icon shows the group's notification level. A tap looks up the list's
 * listener at that moment, so a listener set after the rows were built still receives it, and with
 * no listener the tap does nothing.
 */
package com.syvavia.chatroom.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupNotificationType;
import com.syvavia.chatroom.view.NotificationSettingList;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.eko.R;

/** A group of the notification settings: its title and, unless it notifies of all, its level's icon. */
public class NotificationSettingRenderer extends BaseRenderer<GroupDB> {

    private final NotificationSettingList list;

    public NotificationSettingRenderer(NotificationSettingList list) {
        this.list = list;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_notification_setting, parent, false);
    }

    @Override
    protected void hookListeners(View rootView) {
        rootView.setOnClickListener(v -> {
            if (list.getOnClickListener() != null) {
                list.getOnClickListener().onClick(getContent());
            }
        });
    }

    @Override
    public void render() {
        ((TextView) getRootView().findViewById(R.id.title)).setText(new Group(RealmLogger.getInstance(), getContent()).getTitle());
        GroupNotificationType type = getContent().getGroupNotificationType();
        ImageView icon = getRootView().findViewById(R.id.iconNotiStatus);
        // Visibility is set both ways on every render, since a recycled row may have shown another
        // group's icon.
        icon.setVisibility(type == GroupNotificationType.ALL ? View.GONE : View.VISIBLE);
        if (type != GroupNotificationType.ALL) {
            icon.setImageResource(type.getDrawableRes());
        }
    }
}
