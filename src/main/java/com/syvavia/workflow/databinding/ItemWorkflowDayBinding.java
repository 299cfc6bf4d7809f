/*
 * Typed access to a bound item_workflow_day layout: the two views found in it and its two bindable
 * variables, model and color. The setters are abstract and implemented by
 * ItemWorkflowDayBindingImpl. The getters only return the protected fields, which stay null until
 * something assigns them.
 */
package com.syvavia.workflow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavia.workflow.model.WorkflowDaysListItem;
import com.syvavia.workflow.model.WorkflowDaysListItemColor;

public abstract class ItemWorkflowDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final RelativeLayout buttonSelect;

  @Bindable
  protected WorkflowDaysListItem mModel;

  @Bindable
  protected WorkflowDaysListItemColor mColor;

  protected ItemWorkflowDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBackground, RelativeLayout buttonSelect) {
    // _bindingComponent must be a DataBindingComponent or null; any other type throws
    // ClassCastException here.
    super((DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.buttonBackground = buttonBackground;
    this.buttonSelect = buttonSelect;
  }

  public abstract void setModel(@Nullable WorkflowDaysListItem model);

  @Nullable
  public WorkflowDaysListItem getModel() {
    return mModel;
  }

  public abstract void setColor(@Nullable WorkflowDaysListItemColor color);

  @Nullable
  public WorkflowDaysListItemColor getColor() {
    return mColor;
  }
}
