/*
 * Binds ChatRoom's recycler view, forward button, scroll-down button and voice visualizer to child
 * views by resource id, and routes forward-button clicks to onForwardClicked. unbind nulls all
 * four fields and detaches the click listener.
 */
package com.syvavia.chatroom.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.thread_.view.AudioVisualizer;

public class ChatRoom_ViewBinding implements Unbinder {
    private ChatRoom target;

    /**
     * Keeps the forward button so unbind can detach its click listener after the field itself is
     * nulled.
     */
    private View view7f0a0c94;

    public ChatRoom_ViewBinding(ChatRoom target) {
        this(target, target);
    }

    public ChatRoom_ViewBinding(final ChatRoom target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_chat_room_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The view is looked up untyped first because it is needed both as the typed field and as
        // the click source.
        view = Utils.findRequiredView(source, R.id.view_chat_room_forward_button, "field 'forwardButton' and method 'onForwardClicked'");
        target.forwardButton = Utils.castView(view, R.id.view_chat_room_forward_button, "field 'forwardButton'", TextView.class);
        view7f0a0c94 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one another, so
        // onForwardClicked is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForwardClicked();
            }
        });
        target.scrollDownButton = Utils.findRequiredViewAsType(source, R.id.view_chat_room_scroll_down_button, "field 'scrollDownButton'", ScrollDown.class);
        target.voiceVisualizer = Utils.findRequiredViewAsType(source, R.id.view_chat_room_voice_visualizer, "field 'voiceVisualizer'", AudioVisualizer.class);
    }

    @Override
    public void unbind() {
        ChatRoom target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.forwardButton = null;
        target.scrollDownButton = null;
        target.voiceVisualizer = null;

        // Removing the listener drops its reference to the ChatRoom, so the released target is not
        // kept alive by the button.
        view7f0a0c94.setOnClickListener(null);
        view7f0a0c94 = null;
    }
}
