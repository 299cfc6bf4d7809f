/*
 * Toolbar with its own title, subtitle, avatar, back icon and info icon views, which init inflates
 * into the toolbar and binds with ButterKnife. Titles go through setToolbarTitle, because the
 * inherited setTitle overrides do nothing. Until then, a placeholder title is drawn in a
 * transparent color over a preview background. Subtitles keep DelayedToolbar's queueing, but
 * setDelayedSubtitle writes into the custom subtitle view rather than the inherited one. The back
 * icon finishes the Activity passed to setActivity, if one was given.
 */
package com.syvavia.eko.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavia.Models.GroupDB;
import com.syvavia.colorizer.ColorType;
import com.syvavia.colorizer.Colorizer;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.ekocustom.cppc.R;

public class AvatarToolbar extends DelayedToolbar {

    @BindView(com.syvavia.eko.R.id.toolbar_navigation_icon)
    ImageView navigationIcon;
    @BindView(R.id.toolbar_title_textview)
    TextView titleTextView;
    @BindView(com.syvavia.eko.R.id.toolbar_sub_title_textview)
    TextView subTitleTextView;
    @BindView(R.id.toolbar_avatar)
    AvatarView avatarImageView;
    @BindView(com.syvavia.eko.R.id.thread_info_icon)
    ImageView threadInfoIcon;
    /**
     * Set only through setActivity; while it is null, tapping the back icon does nothing.
     */
    private Activity activity;

    private int primaryTextColor;
    private int secondaryTextColor;
    private int proxyColor;

    public AvatarToolbar(Context context) {
        super(context);
        init();
    }

    public AvatarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs from every constructor. Binding must come first, because the color tint and the
     * placeholder title both touch the bound views.
     */
    private void init() {
        View view = inflate(getContext(), com.syvavia.eko.R.layout.toolbar_black_with_avatar, this);
        ButterKnife.bind(this, view);

        primaryTextColor = ContextCompat.getColor(getContext(), com.syvavia.eko.R.color.primary_text);
        secondaryTextColor = ContextCompat.getColor(getContext(), com.syvavia.eko.R.color.secondary_text);
        proxyColor = ContextCompat.getColor(getContext(), com.syvavia.eko.R.color.transparent);
        // Tints the back icon with the theme color.
        Colorizer.apply(ColorType.THEME_COLOR).toColorFilter()
                .on(navigationIcon);

        setProxyTitle();
    }

    /**
     * Empty overrides swallow inherited title calls so they can't write over the custom title
     * view.
     */
    @Override
    public void setTitle(int resId) {

    }

    @Override
    public void setTitle(CharSequence title) {

    }

    public void setAvatar(GroupDB group) {
        avatarImageView.withGroup(group);
    }

    public void showAvatar(boolean show) {
        avatarImageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(com.syvavia.eko.R.id.toolbar_navigation_icon)
    protected void onNavigationIconClick() {
        if (null != activity) {
            activity.finish();
        }
    }

    @Override
    protected void setDelayedSubtitle() {
        // Uses the same timing as the parent version: the first post uses the current delay and
        // later posts use 1000 ms. The text lands in subTitleTextView instead of the inherited
        // subtitle.
        subTitleTextView.setText(mSubtitles.get(0));
        mHandler = new Handler();
        mHandler.postDelayed(this, delay);
        delay = 1000L;
    }

    public void setToolbarTitle(CharSequence title) {
        titleTextView.setText(title);
        titleTextView.setTextColor(primaryTextColor);
        // Resource 0 removes the placeholder background that setProxyTitle applied.
        titleTextView.setBackgroundResource(0);
    }

    @Override
    public void setSubtitle(CharSequence subtitle, boolean intermediate) {
        // Runs the parent's queueing first, then sets the secondary color and removes any
        // background from the subtitle view.
        super.setSubtitle(subtitle, intermediate);
        subTitleTextView.setTextColor(secondaryTextColor);
        subTitleTextView.setBackgroundResource(0);
    }

    public void setProxyTitle() {
        // The placeholder text is drawn in a transparent color, so only the background shape shows
        // until setToolbarTitle replaces it.
        titleTextView.setText("Example Company");
        titleTextView.setTextColor(proxyColor);
        titleTextView.setBackgroundResource(com.syvavia.eko.R.drawable.bg_contact_preview);
    }

    public void showInfoIcon(boolean show) {
        threadInfoIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
