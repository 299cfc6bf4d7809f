/*
 * Abstract binding for a banner layout. It exposes the close ImageView and holds the
 * ChatListBanner model in a bindable protected field. The implementation's setModel stores the
 * model and schedules a rebind. getModel returns whatever was last stored, which may be null.
 */
package com.syvavia.eko.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner;

public abstract class ViewBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerClose;

  @Bindable
  protected ChatListBanner mModel;

  protected ViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerClose) {
    super((DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.bannerClose = bannerClose;
  }

  public abstract void setModel(@Nullable ChatListBanner model);

  @Nullable
  public ChatListBanner getModel() {
    return mModel;
  }
}
