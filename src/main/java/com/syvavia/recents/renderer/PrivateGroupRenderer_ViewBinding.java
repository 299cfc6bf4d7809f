/*
 * Connects PrivateGroupRenderer's view fields to views in the inflated row, and releases them
 * again. The constructor runs the base binding first, then finds each id in source with
 * findRequiredViewAsType, which needs the view to exist with the given type. The ids come from
 * three different R classes, matching the field annotations. unbind works once: it clears target,
 * nulls every field and then calls the base unbind.
 */
package com.syvavia.recents.renderer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.recents.renderer.common.GroupRenderer_ViewBinding;
import com.ekocustom.cppc.R;

public class PrivateGroupRenderer_ViewBinding extends GroupRenderer_ViewBinding {
  private PrivateGroupRenderer target;

  public PrivateGroupRenderer_ViewBinding(PrivateGroupRenderer target, View source) {
    super(target, source);

    // target is kept so that unbind can clear exactly this renderer's fields.
    this.target = target;

    // The quoted description names the field in the lookup's failure message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.avatar_icon, "field 'groupIcon'", ImageView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.iconNotiStatus, "field 'notificationIcon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, com.syvavia.R.id.time, "field 'time'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, com.syvavia.R.id.title, "field 'groupName'", TextView.class);
    target.topicName = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.contentLabel, "field 'topicName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.lastMessage, "field 'message'", TextView.class);
    target.activeCallIcon = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.active_call_icon, "field 'activeCallIcon'", ImageView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.statusIndicator, "field 'unreadCount'", TextView.class);
    target.mentionCount = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.mentionIndicator, "field 'mentionCount'", TextView.class);
    target.engagement = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.progressResult, "field 'engagement'", ProgressBar.class);
    target.engagementContainer = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.progress_container, "field 'engagementContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateGroupRenderer target = this.target;
    // Because target is cleared on the next line, a repeated unbind throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.groupIcon = null;
    target.notificationIcon = null;
    target.time = null;
    target.groupName = null;
    target.topicName = null;
    target.message = null;
    target.activeCallIcon = null;
    target.unreadCount = null;
    target.mentionCount = null;
    target.engagement = null;
    target.engagementContainer = null;

    // The subclass fields are released before the base binding releases its own.
    super.unbind();
  }
}
