/*
 * Shows an empty-state icon and message for recent lists, inflating its layout into itself.
 * Constructors that receive XML attributes also pick an initial variant from a styleable boolean.
 * setRecentTypes switches the variant later, and show toggles the whole view between visible and
 * gone. Both paths set the icon and text through setEmptyStageLayout.
 */
package com.syvavia.recents.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.Home.EmptyStageInterface;
import com.syvavia.chatroom.model.Type;
import com.ekocustom.cppc.R;

import timber.log.Timber;

public class ChatEmptyView extends RelativeLayout implements EmptyStageInterface {

    @BindView(R.id.empty_stage_msg) TextView emptyStageMessage;
    @BindView(R.id.empty_stage_icon) ImageView emptyStageIcon;

    public ChatEmptyView(final Context context) {
        super(context);
        // Without attributes only the layout is inflated, so the icon and text keep what the
        // layout defines.
        init();
    }

    public ChatEmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // init must run before initAttributes, because initAttributes writes to the icon and text
        // views that init binds.
        init();
        initAttributes(context, attrs);
    }

    public ChatEmptyView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttributes(context, attrs);
    }

    public ChatEmptyView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        initAttributes(context, attrs);
    }

    private void init() {
        // Inflated with this as the root, so the children attach directly to this layout before
        // ButterKnife.bind fills the fields from them.
        inflate(getContext(), com.syvavia.eko.R.layout.recent_empty_layout, this);
        ButterKnife.bind(this);
    }

    protected void initAttributes(final Context context, final AttributeSet attrs){
        // Any exception while reading attributes is logged and swallowed, leaving the layout's own
        // icon and text in place.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.syvavia.eko.R.styleable.ChatEmptyView);
            // Reads the boolean at styleable index 1, defaulting to false; true selects the hubs
            // icon and text, and false selects the no-chat variant.
            boolean isHubs = typedArray.getBoolean(1, false);
            // The array is recycled right after the value is read and before the layout changes.
            typedArray.recycle();

            if (isHubs) {
                setEmptyStageLayout(com.syvavia.eko.R.drawable.ic_hubs, com.syvavia.eko.R.string.empty_stage_hubs, GONE);
            } else {
                setEmptyStageLayout(com.syvavia.eko.R.drawable.ic_nochat, com.syvavia.eko.R.string.empty_stage_chat, VISIBLE);
            }
        } catch (Exception exception) {
            Timber.e(exception, "");
        }
    }

    @Override
    public void setEmptyStageVisibility(int visibility) {
        // nothing to do here
    }

    @Override
    public void setEmptyStageLayout(int drawableId, int stringRes, int searchInLayoutVisibility) {
        // The third argument is passed on to setEmptyStageVisibility.
        emptyStageIcon.setImageResource(drawableId);
        emptyStageMessage.setText(stringRes);
        setEmptyStageVisibility(searchInLayoutVisibility);
    }

    public void setRecentTypes(Type type) {
        // Example: DISCOVER shows the hubs icon and text and passes INVISIBLE on. Any type without
        // its own case gets the no-chat icon with the chat text.
        switch (type) {
            case WORKSPACE:
                setEmptyStageLayout(com.syvavia.eko.R.drawable.ic_workspace_empty, com.syvavia.eko.R.string.empty_stage_workspaces, VISIBLE);
                break;
            case ALL:
                setEmptyStageLayout(com.syvavia.eko.R.drawable.ic_recent_empty, com.syvavia.eko.R.string.empty_stage_chat, VISIBLE);
                break;
            case DISCOVER:
                setEmptyStageLayout(com.syvavia.eko.R.drawable.ic_hubs, com.syvavia.eko.R.string.empty_stage_hubs, INVISIBLE);
                break;
            default:
                setEmptyStageLayout(com.syvavia.eko.R.drawable.ic_nochat, com.syvavia.eko.R.string.empty_stage_chat, VISIBLE);
                break;
        }
    }

    /** Show shows/hides the view
     * @param show true/false
     */
    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
