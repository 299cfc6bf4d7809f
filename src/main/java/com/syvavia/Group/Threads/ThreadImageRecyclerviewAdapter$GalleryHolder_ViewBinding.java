/*
 * Binds and unbinds a gallery holder's image view. The constructor finds the required view by id
 * and casts it to RoundedSquareImageView. unbind clears the view and then the holder reference.
 */
package com.syvavia.Group.Threads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.eko.views.RoundedSquareImageView;

public class ThreadImageRecyclerviewAdapter$GalleryHolder_ViewBinding implements Unbinder {
  private ThreadImageRecyclerviewAdapter.GalleryHolder target;

  public ThreadImageRecyclerviewAdapter$GalleryHolder_ViewBinding(ThreadImageRecyclerviewAdapter.GalleryHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks image_preview or it is not that view type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'imageView'", RoundedSquareImageView.class);
  }

  @Override public void unbind() {
    ThreadImageRecyclerviewAdapter.GalleryHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
