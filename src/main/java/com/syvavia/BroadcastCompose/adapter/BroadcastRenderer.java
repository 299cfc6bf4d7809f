/*
 * Renders one broadcast group row, showing its name, its member count and a tinted check icon when
 * the group is selected. A tap on the row reports the group's id to the listener that was passed
 * in.
 */
package com.syvavia.BroadcastCompose.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.BroadcastCompose.model.BroadcastGroup;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ColorFilters;
import com.syvavia.eko.Utils.CustomNetworkAssetCreator;

public class BroadcastRenderer extends BaseRenderer<BroadcastGroup> {

    /**
     * Receives the id of the tapped group; it is set once in the constructor and not checked for
     * null.
     */
    private BroadcastRenderer.OnSelectListener listener;

    public BroadcastRenderer(BroadcastRenderer.OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        // The row is inflated without being attached, leaving the container to add it.
        return inflater.inflate(R.layout.boardcast_group, container, false);
    }

    /**
     * This id comes from com.syvavia.R, while the other ids here come from com.syvavia.eko.R.
     */
    @BindView(com.syvavia.R.id.title)
    TextView title;

    @BindView(R.id.lastMessage)
    TextView userCount;

    @BindView(R.id.statusIndicator)
    ImageView status;

    @Override
    public void render() {
        title.setText(getContent().getName());
        // The member count is passed twice: once to choose the plural form and once as the format
        // argument, so a count of 1 and a count of 5 can read differently.
        userCount.setText(getContext().getResources().getQuantityString(R.plurals.members, getContent().getUserCount(), getContent().getUserCount()));
        // Unselected rows get a null drawable, so an icon left on a reused row is cleared.
        status.setImageDrawable(getContent().isSelected() ? CustomNetworkAssetCreator.TintWithColorFilter(getContext().getResources(), R.drawable.ic_gallery_check, ColorFilters.ActionColor()) : null);
    }

    public interface OnSelectListener {
        void onSelect(String id);
    }

    /**
     * Clicks on the row container report the id of the group shown in the row at that moment.
     */
    @OnClick(R.id.broadcast_group)
    public void onClick() {
        listener.onSelect(getContent().get_id());
    }
}
