/*
 * Wires TaskAttachmentView's three view fields to views found in a source view and sends clicks on
 * the add text view to onAddPhotoClick through a debouncing listener. The one-argument constructor
 * uses the target itself as the source. unbind clears the fields and the listener and can be
 * called only once.
 */
package com.syvavia.task.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ekocustom.cppc.R;

public class TaskAttachmentView_ViewBinding implements Unbinder {
  private TaskAttachmentView target;

  private View addPhotoView;

  @UiThread
  public TaskAttachmentView_ViewBinding(TaskAttachmentView target) {
    this(target, target);
  }

  @UiThread
  public TaskAttachmentView_ViewBinding(final TaskAttachmentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_add_attachment_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.task_add_attachment_title_textview, "field 'titleTextView'", TextView.class);
    View view;
    // One lookup serves both the addTextView field and the click handler.
    view = Utils.findRequiredView(source, com.syvavia.eko.R.id.task_add_attachment_add_textview, "field 'addTextView' and method 'onAddPhotoClick'");
    target.addTextView = Utils.castView(view, com.syvavia.eko.R.id.task_add_attachment_add_textview, "field 'addTextView'", TextView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAttachmentView target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.addTextView = null;

    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
  }
}
