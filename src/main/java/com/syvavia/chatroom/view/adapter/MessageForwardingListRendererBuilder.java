/*
 * A renderer builder with one renderer, for rows of chats that can be forwarding targets. Each row
 * reuses the notification-setting item layout, shows the group's title and hides the notification
 * icon. A tap passes the row's current group to the listener given at construction.
 */
package com.syvavia.chatroom.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.common.renderer.BaseRendererBuilder;
import com.syvavia.eko.R;
import com.syvavia.messageforwarding.model.OnTargetChatClickListener;

import java.util.Collections;

/** A chat a message can be forwarded to: its title; a tap picks it. */
public class MessageForwardingListRendererBuilder extends BaseRendererBuilder<GroupDB> {

    public MessageForwardingListRendererBuilder(OnTargetChatClickListener listener) {
        super(Collections.singletonList(new TargetChatRenderer(listener)));
    }

    /**
     * getContent gives the group bound at the moment of the tap, so a recycled row reports the
     * group it currently shows.
     */
    static class TargetChatRenderer extends BaseRenderer<GroupDB> {
        private final OnTargetChatClickListener listener;

        TargetChatRenderer(OnTargetChatClickListener listener) {
            this.listener = listener;
        }

        @Override
        protected View inflate(LayoutInflater inflater, ViewGroup parent) {
            // Reuses the notification-setting layout, which is why render has an icon view to
            // hide.
            return inflater.inflate(R.layout.item_notification_setting, parent, false);
        }

        @Override
        protected void hookListeners(View rootView) {
            rootView.setOnClickListener(v -> listener.onTargetChatClick(getContent()));
        }

        @Override
        public void render() {
            ((TextView) getRootView().findViewById(R.id.title)).setText(new Group(getContent()).getTitle());
            // Hidden on every render, since these rows show no notification level.
            getRootView().findViewById(R.id.iconNotiStatus).setVisibility(View.GONE);
        }
    }
}
