/*
 * Binds ChatEventBar's views with Butter Knife helpers: the constructor looks up five required
 * views in source and assigns them to the bar's fields. It also wires debounced clicks on the
 * realtime text to onEventClick and on the dismiss icon to onDismissRealtimeEvent. unbind reverses
 * this once, and a second call throws.
 */
package com.syvavia.chatv2.ui.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class ChatEventBar_ViewBinding implements Unbinder {
    private ChatEventBar target;

    /**
     * Kept so unbind can remove the click listeners; the bar has no field for the dismiss view.
     */
    private View realtimeText;
    private View dismiss;

    public ChatEventBar_ViewBinding(final ChatEventBar target, View source) {
        this.target = target;

        // A required lookup throws when the id is absent from source, naming the field in its
        // message.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.chat_event_bar_parent_view, "field 'parentView'", ViewGroup.class);
        target.persistentBarView = Utils.findRequiredView(source, R.id.chat_event_bar_persistent_view, "field 'persistentBarView'");
        target.realtimeBarView = Utils.findRequiredView(source, R.id.chat_event_bar_realtime_view, "field 'realtimeBarView'");
        target.persistenBarTextView = Utils.findRequiredViewAsType(source, R.id.chat_event_bar_persistent_textview, "field 'persistenBarTextView'", TextView.class);
        realtimeText = Utils.findRequiredView(source, R.id.chat_event_bar_realtime_textview, "field 'realtimeBarTextView' and method 'onEventClick'");
        target.realtimeBarTextView = Utils.castView(realtimeText, R.id.chat_event_bar_realtime_textview, "field 'realtimeBarTextView'", TextView.class);
        // The debouncing listener drops clicks that come right after another, so a double tap acts
        // once.
        realtimeText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEventClick();
            }
        });
        dismiss = Utils.findRequiredView(source, R.id.chat_event_bar_dismiss_imageview, "method 'onDismissRealtimeEvent'");
        dismiss.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissRealtimeEvent();
            }
        });
    }

    @Override
    public void unbind() {
        ChatEventBar target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.persistentBarView = null;
        target.realtimeBarView = null;
        target.persistenBarTextView = null;
        target.realtimeBarTextView = null;

        realtimeText.setOnClickListener(null);
        realtimeText = null;
        dismiss.setOnClickListener(null);
        dismiss = null;
    }
}
