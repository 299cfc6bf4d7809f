/*
 * Empty-state placeholder for media lists. It inflates the shared empty-stage layout, binds the
 * icon and message views, and fills them for a MediaType: a fixed media icon plus that type's
 * empty-stage string. show hides or reveals the whole placeholder.
 */
package com.syvavia.chatv2.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.Home.EmptyStageInterface;
import com.syvavia.chatv2.model.MediaType;
import com.ekocustom.cppc.R;

public class MediaEmptyView extends RelativeLayout implements EmptyStageInterface {

    @BindView(R.id.empty_stage_msg)
    TextView emptyStageMessage;

    @BindView(R.id.empty_stage_icon)
    ImageView emptyStageIcon;

    public MediaEmptyView(Context context) {
        super(context);
        init();
    }

    public MediaEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MediaEmptyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this. The layout is inflated into this view first, so binding
     * against this view can find its children.
     */
    private void init() {
        inflate(getContext(), com.syvavia.eko.R.layout.recent_empty_layout, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setEmptyStageVisibility(int visibility) {
    }

    public void setEmptyStage(MediaType mediaType) {
        // Only the message depends on the media type; the icon is the same for every type.
        setEmptyStageLayout(com.syvavia.eko.R.drawable.media, mediaType.getEmptyStageStringRes(), View.VISIBLE);
    }

    @Override
    public void setEmptyStageLayout(int iconResource, int stringResource, int visibility) {
        emptyStageIcon.setImageResource(iconResource);
        emptyStageMessage.setText(stringResource);
        setEmptyStageVisibility(visibility);
    }

    public void show(boolean show) {
        // GONE rather than INVISIBLE, so a hidden placeholder takes no layout space.
        setVisibility(show ? VISIBLE : GONE);
    }
}
