/*
 * Uses the same binding pattern as the private row, for PublicGroupRenderer's seven view fields.
 * The base binding runs first, and then each field is looked up by id in source, which needs the
 * view to exist with the given type. unbind clears target, nulls every field and then calls the
 * base unbind. A second call throws IllegalStateException.
 */
package com.syvavia.recents.renderer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syvavia.recents.renderer.common.GroupRenderer_ViewBinding;
import com.ekocustom.cppc.R;

public class PublicGroupRenderer_ViewBinding extends GroupRenderer_ViewBinding {
  private PublicGroupRenderer target;

  public PublicGroupRenderer_ViewBinding(PublicGroupRenderer target, View source) {
    super(target, source);

    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, com.syvavia.R.id.time, "field 'time'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, com.syvavia.R.id.title, "field 'groupName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.lastMessage, "field 'message'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.statusIndicator, "field 'unreadCount'", TextView.class);
    // broadcastTitle is bound here and cleared in unbind like the other fields.
    target.broadcastTitle = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.broadcastText, "field 'broadcastTitle'", TextView.class);
    target.mentionCount = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.mentionIndicator, "field 'mentionCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicGroupRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    target.avatar = null;
    target.time = null;
    target.groupName = null;
    target.message = null;
    target.unreadCount = null;
    target.broadcastTitle = null;
    target.mentionCount = null;

    super.unbind();
  }
}
