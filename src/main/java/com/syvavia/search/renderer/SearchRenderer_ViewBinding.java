/*
 * Binds SearchRenderer's view fields to views found by id in a source view and routes taps on the
 * message layout to onMessageClick; unbind releases those references once.
 */
package com.syvavia.search.renderer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class SearchRenderer_ViewBinding implements Unbinder {
  private SearchRenderer target;

  private View messageLayout;

  public SearchRenderer_ViewBinding(SearchRenderer target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every bound view.
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.search_message_group_image_view, "field 'groupImage'", ImageView.class);
    target.groupIconImage = Utils.findRequiredViewAsType(source, R.id.search_message_group_icon_image_view, "field 'groupIconImage'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.search_message_group_name_text_view, "field 'groupName'", TextView.class);
    target.threadName = Utils.findRequiredViewAsType(source, R.id.search_message_thread_name_text_view, "field 'threadName'", TextView.class);
    target.messageData = Utils.findRequiredViewAsType(source, R.id.search_message_data_text_view, "field 'messageData'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.search_message_time_text_view, "field 'time'", TextView.class);
    target.groupImageLayout = Utils.findRequiredView(source, R.id.search_message_group_layout, "field 'groupImageLayout'");
    target.archivedTextView = Utils.findRequiredViewAsType(source, R.id.search_archived_textview, "field 'archivedTextView'", TextView.class);
    messageLayout = Utils.findRequiredView(source, R.id.search_message_layout, "method 'onMessageClick'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, which limits
    // repeated onMessageClick calls.
    messageLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRenderer target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupImage = null;
    target.groupIconImage = null;
    target.groupName = null;
    target.threadName = null;
    target.messageData = null;
    target.time = null;
    target.groupImageLayout = null;
    target.archivedTextView = null;

    // Removing the listener keeps the layout from holding this binding and the renderer after
    // unbinding.
    messageLayout.setOnClickListener(null);
    messageLayout = null;
  }
}
