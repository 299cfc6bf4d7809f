/*
 * Binds a TaskSubtaskView's list and text field to views found by id, and clears them again on
 * unbind. The one-argument constructor searches inside the target itself. A required view that is
 * missing or of another type fails at bind time, and a second unbind throws.
 */
package com.syvavia.task.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;

public class TaskSubtaskView_ViewBinding implements Unbinder {
  private TaskSubtaskView target;

  @UiThread
  public TaskSubtaskView_ViewBinding(TaskSubtaskView target) {
    this(target, target);
  }

  @UiThread
  public TaskSubtaskView_ViewBinding(TaskSubtaskView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_add_checklist_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.task_add_checklist_edittext, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSubtaskView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
  }
}
