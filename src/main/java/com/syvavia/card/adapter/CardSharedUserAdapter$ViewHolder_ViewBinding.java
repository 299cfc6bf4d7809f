/*
 * Binds and releases the view fields of CardSharedUserAdapter.ViewHolder: the constructor looks up
 * each required child view under the given root and stores it on the holder, and unbind clears
 * them all.
 */
package com.syvavia.card.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.ekocustom.cppc.R;

public class CardSharedUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CardSharedUserAdapter.ViewHolder target;

    public CardSharedUserAdapter$ViewHolder_ViewBinding(CardSharedUserAdapter.ViewHolder target, View source) {
        this.target = target;

        // Only the avatar id comes from com.ekocustom.cppc.R, matching its @BindView; the rest use
        // com.syvavia.eko.R.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
        // Each required lookup fails at bind time with the field name in the message if the layout
        // lacks the id or the view has another type.
        target.nameTextView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.name, "field 'nameTextView'", AppCompatTextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.status, "field 'statusTextView'", AppCompatTextView.class);
        target.container = Utils.findRequiredView(source, com.syvavia.eko.R.id.item_recipient, "field 'container'");
        target.creatorView = Utils.findRequiredView(source, com.syvavia.eko.R.id.creator_view, "field 'creatorView'");
        target.deleteChecbox = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.delete_icon, "field 'deleteChecbox'", CheckBox.class);
        target.parent = Utils.findRequiredView(source, com.syvavia.eko.R.id.parent, "field 'parent'");
    }

    @Override
    public void unbind() {
        CardSharedUserAdapter.ViewHolder target = this.target;
        // unbind may run only once per binding; a second call throws because target was already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first leaves the binding holding no views after unbind.
        this.target = null;

        target.avatar = null;
        target.nameTextView = null;
        target.statusTextView = null;
        target.container = null;
        target.creatorView = null;
        target.deleteChecbox = null;
        target.parent = null;
    }
}
