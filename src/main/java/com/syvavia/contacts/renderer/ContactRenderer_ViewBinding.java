/*
 * Butter Knife binding for ContactRenderer: looks up the avatar, name, title and action views, and
 * attaches debounced click listeners to the action button and the row layout. unbind nulls the
 * fields, detaches both listeners and fails if it is called a second time.
 */
package com.syvavia.contacts.renderer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;

public class ContactRenderer_ViewBinding implements Unbinder {
  private ContactRenderer target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f0a0370;

  private View view7f0a0375;

  public ContactRenderer_ViewBinding(ContactRenderer target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.contact_avatar_image_view, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.contact_name_text_view, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.contact_title_text_view, "field 'title'", TextView.class);
    // One lookup serves both the action field and its click handler. The description names both,
    // so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.contact_action_image_view, "field 'action' and method 'onContactOptionClick'");
    target.action = Utils.castView(view, R.id.contact_action_image_view, "field 'action'", ImageView.class);
    view7f0a0370 = view;
    // Butter Knife's debouncing listener drops a click that closely follows another, so a double
    // tap doesn't open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactOptionClick();
      }
    });
    // The row layout is found only to attach the click, and it is not stored on the renderer.
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onContactClick'");
    view7f0a0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactRenderer target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.title = null;
    target.action = null;

    // Removing the listeners stops these views from calling a renderer whose fields are now null.
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
  }
}
