/*
 * Renders one message search result row: group name, thread name, author-prefixed message text,
 * last activity time, group picture and an archived label. It opens the result's thread when the
 * row is tapped. Text can be highlighted with the query's whitespace-separated terms, but only in
 * text views whose ids appear in the set from getHighlightTextViews. That set is empty here, so
 * highlighting happens only in a subclass that overrides it. The highlight color is read in
 * setUpView, after the view is inflated, and render fills every field from the current content.
 */
package com.syvavia.search.renderer;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.Models.GroupType;
import com.syvavia.colorizer.ColorType;
import com.syvavia.colorizer.Colorizer;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.common.view.TextViews;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.CustomNetworkAssetCreator;
import com.syvavia.eko.Utils.DateFormatter;
import com.syvavia.eko.Utils.GlideUtil;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.search.model.SearchMessageData;
import com.syvavia.util.Colors;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SearchRenderer extends BaseRenderer<SearchMessageData> {

    @BindView(R.id.search_message_group_image_view)
    ImageView groupImage;
    @BindView(R.id.search_message_group_icon_image_view)
    ImageView groupIconImage;
    @BindView(R.id.search_message_group_name_text_view)
    TextView groupName;
    @BindView(R.id.search_message_thread_name_text_view)
    TextView threadName;
    @BindView(R.id.search_message_data_text_view)
    TextView messageData;
    @BindView(R.id.search_message_time_text_view)
    TextView time;
    @BindView(R.id.search_message_group_layout)
    View groupImageLayout;
    @BindView(R.id.search_archived_textview)
    TextView archivedTextView;

    /**
     * Terms from the query split on whitespace; a query "foo bar" gives two terms, and the
     * no-argument constructor leaves the list empty.
     */
    private List<String> highlightTerms = Collections.emptyList();
    private Set<Integer> textViewsToHighlight = Collections.emptySet();
    private int highlightColor;

    public SearchRenderer() {
    }

    public SearchRenderer(String query) {
        highlightTerms = TextViews.splitOnWhitespace(query);
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized and must not depend on them.
        textViewsToHighlight = getHighlightTextViews();

    }

    protected Set<Integer> getHighlightTextViews() {
        return Collections.emptySet();
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_search_message, parent, false);
    }

    @Override
    protected void setUpView(View view) {
        super.setUpView(view);
        highlightColor = ContextCompat.getColor(view.getContext(), R.color.AppPrimaryColor);
    }

    @Override
    public void render() {
        Context context = getContext();
        SearchMessageData data = getContent();

        GroupType groupType = GroupType.fromApiString(data.getGroupType());
        boolean isGroupSearchResultType = Objects.equal(data.getResultType(), "group");

        renderText(groupName, data.getGroupName());
        renderText(threadName, data.getThreadName());
        //group search result does not have a thread name.
        threadName.setVisibility(groupType.isSingleThread() || isGroupSearchResultType ? View.GONE : View.VISIBLE);
        renderMessageData(messageData, data);
        time.setText(DateFormatter.HomeViewDateFormat(data.getMessageLastActivity()));
        // A last activity of 0 hides the time, as do group results.
        time.setVisibility(isGroupSearchResultType || data.getMessageLastActivity() == 0 ? View.GONE : View.VISIBLE);

        //get group drawable
        PaintDrawable userDrawable = CustomNetworkAssetCreator.GenerateRectDrawable(Colors.INSTANCE.theme(), R.dimen.group_avatar_corner_radius);
        groupImage.setBackground(userDrawable);

        Colorizer.apply(ColorType.THEME_COLOR).toBackgroundColorFilter().on(groupIconImage);

        // The small icon overlay shows only for group types in WORKSPACE_GROUP_TYPES; the theme
        // tint above applies either way.
        groupIconImage.setVisibility(GroupType.WORKSPACE_GROUP_TYPES.contains(groupType) ? View.VISIBLE : View.GONE);
        // The group type's profile icon stands in while the picture loads and when loading fails.
        GlideUtil.load(context, data.getGroupPicture())
                .placeholder(groupType.getProfileIconResId())
                .error(groupType.getProfileIconResId())
                .into(groupImage);

        archivedTextView.setVisibility(getContent().isArchived() ? View.VISIBLE : View.GONE);
    }

    private void renderText(TextView textView, String text) {
        if (shouldHighlight(textView, text)) {
            TextViews.setTextAndHighlightFirstMatch(textView, text, highlightColor, highlightTerms);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Decides per view by id, so the same id set governs group name, thread name and message text.
     */
    protected boolean shouldHighlight(TextView textView, String text) {
        return textViewsToHighlight.contains(textView.getId());
    }

    private void renderMessageData(TextView textView, SearchMessageData data) {
        String messageAuthor = Strings.nullToEmpty(data.getMessageAuthor());
        String messageData = Strings.nullToEmpty(data.getMessageData());

        String separator;
        // The separator is added only when there is an author: author X with text hello gives "X:
        // hello", while a null or empty author gives just "hello".
        if (TextUtils.isEmpty(messageAuthor)) {
            separator = "";
        } else {
            separator = ": ";
        }

        CharSequence text;
        // Only the message text is highlighted, never the author prefix.
        if (shouldHighlight(textView, messageData)) {
            CharSequence highlighted = TextViews.highlightFirstMatch(messageData, highlightColor, highlightTerms);
            text = TextUtils.concat(messageAuthor, separator, highlighted);
        } else {
            text = TextUtils.concat(messageAuthor, separator, messageData);
        }

        textView.setText(text);
    }

    @OnClick(R.id.search_message_layout)
    public void onMessageClick() {
        SearchMessageData data = getContent();
        Context context = getContext();
        GroupType groupType = GroupType.fromApiString(data.getGroupType());

        // Opens the thread for the result's group type, passing the thread, group and message ids
        // from the result.
        context.startActivity(new OpenThreadIntent(context, groupType)
                .withId(data.getThreadId())
                .withGroupId(data.getGroupId())
                .withMessageId(data.getMessageId()));
    }
}
