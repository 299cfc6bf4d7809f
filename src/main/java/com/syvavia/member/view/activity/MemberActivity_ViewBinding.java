/*
 * Connects MemberActivity's toolbar, recycler view and add button to the views with their ids,
 * routes add-button clicks to onAddClicked, and undoes all of it in unbind. Lookups go through the
 * findRequired helpers, which throw if a view is missing or of another type. The one-argument
 * constructor searches the window's decor view.
 */
package com.syvavia.member.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.search.view.SearchActivity_ViewBinding;
import com.ekocustom.cppc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MemberActivity_ViewBinding extends SearchActivity_ViewBinding {
  private MemberActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131362009;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.activity_member_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.syvavia.eko.R.id.activity_member_add_button, "field 'addButton' and method 'onAddClicked'");
    target.addButton = Utils.castView(view, com.syvavia.eko.R.id.activity_member_add_button, "field 'addButton'", FloatingActionButton.class);
    view2131362009 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick burst of taps opens a
    // single add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.addButton = null;

    view2131362009.setOnClickListener(null);
    view2131362009 = null;

    super.unbind();
  }
}
