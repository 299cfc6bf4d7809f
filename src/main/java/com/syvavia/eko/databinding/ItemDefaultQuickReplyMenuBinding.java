/*
 * Binding base type: the constructor narrows the untyped component to DataBindingComponent, then
 * forwards it, the root view and the observed-field count to ViewDataBinding.
 */
package com.syvavia.eko.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDefaultQuickReplyMenuBinding extends ViewDataBinding {
  protected ItemDefaultQuickReplyMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super((DataBindingComponent) _bindingComponent, _root, _localFieldCount);
  }
}
