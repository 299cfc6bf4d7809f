/*
 * Abstract binding for the banner list layout. It exposes the RecyclerView and the FrameLayout
 * that contains it, plus a bindable ChatListBannerListModel. The implementation supplies setModel,
 * which stores the model and schedules a rebind. getModel only returns the last stored value,
 * which may be null.
 */
package com.syvavia.eko.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerListModel;

public abstract class ViewBannerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listBanners;

  @NonNull
  public final FrameLayout listBannersContainer;

  /**
   * Kept protected so the implementation reads it directly when executing bindings.
   */
  @Bindable
  protected ChatListBannerListModel mModel;

  protected ViewBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listBanners, FrameLayout listBannersContainer) {
    super((DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.listBanners = listBanners;
    this.listBannersContainer = listBannersContainer;
  }

  public abstract void setModel(@Nullable ChatListBannerListModel model);

  @Nullable
  public ChatListBannerListModel getModel() {
    return mModel;
  }
}
