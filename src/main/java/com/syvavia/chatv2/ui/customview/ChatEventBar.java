/*
 * Shows a two-part banner over a chat. The persistent bar summarises unread messages, new topics
 * and mentions, or active topics when nothing is unread. The realtime bar announces a single event
 * after a short delay. init must be called with a thread id to create the presenter, which then
 * pushes counts and events through the ChatEventBarView methods. Clicks and dismissals go back to
 * the presenter, and detaching from the window tells it the view is gone. The realtime bar is
 * shown only while the persistent bar is visible.
 */
package com.syvavia.chatv2.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavia.chatv2.model.ChatEventData;
import com.syvavia.chatv2.presenter.ChatEventBarPresenter;
import com.syvavia.chatv2.view.ChatEventBarView;
import com.syvavia.common.view.BaseCustomView;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.ViewKt;
import com.google.common.base.Objects;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ChatEventBar extends BaseCustomView implements ChatEventBarView {

    @BindView(R.id.chat_event_bar_parent_view)
    ViewGroup parentView;

    @BindView(R.id.chat_event_bar_persistent_view)
    View persistentBarView;

    @BindView(R.id.chat_event_bar_realtime_view)
    View realtimeBarView;

    @BindView(R.id.chat_event_bar_persistent_textview)
    TextView persistenBarTextView;

    @BindView(R.id.chat_event_bar_realtime_textview)
    TextView realtimeBarTextView;

    /**
     * Null until init runs.
     */
    private ChatEventBarPresenter presenter;

    /**
     * Builds the realtime message as the bold user name, the beginning phrase, the space-padded
     * topic in the highlight colour, then the end phrase. For user U and topic T the text reads "U
     * <beginning> T <end>".
     */
    private final Func1<ChatEventData, SpannableStringBuilder> hilightRealTimeText =
        new Func1<ChatEventData, SpannableStringBuilder>() {
            @Override
            public SpannableStringBuilder call(ChatEventData chatEventData) {
                String topicName = chatEventData.getTopicName();
                String recipientName = chatEventData.getUserName();

                SpannableString ssRecipient = new SpannableString(recipientName);
                // The padding sits inside the coloured span and separates the topic from the
                // phrases on both sides; the end phrase is appended with no space of its own, so
                // it relies on this trailing space.
                SpannableString ssTopic = new SpannableString(" " + topicName + " ");
                ssRecipient.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    ssRecipient.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                int color =
                    getResources().getColor(R.color.chat_event_real_time_hilight_text_color);
                ssTopic.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    ssTopic.length(),
                    0
                );
                String beginningPhrase = getContext().getString(
                    R.string.chat_event_bar_real_time_event_beginning_phrase
                );
                String endPhrase = getContext().getString(
                    R.string.chat_event_bar_real_time_event_end_phrase
                );
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(ssRecipient);
                ssb.append(" " + beginningPhrase);
                ssb.append(ssTopic);
                ssb.append(endPhrase);
                return ssb;
            }
        };

    /**
     * Rejects any event equal to ChatEventData.PROXY, so it never reaches the realtime bar.
     */
    private Func1<ChatEventData, Boolean> chatEventDataValid = new Func1<ChatEventData, Boolean>() {
        @Override
        public Boolean call(ChatEventData chatEventData) {
            return !Objects.equal(chatEventData, ChatEventData.PROXY);
        }
    };

    public ChatEventBar(Context context) {
        super(context);
        inflateView();
    }

    public ChatEventBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public ChatEventBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView();
    }

    /**
     * Inflates the layout into this view and binds the fields. Setting the parent's layout
     * transition duration to zero makes visibility changes instant until the first persistent
     * update. The layout must give the parent a layout transition, or getLayoutTransition returns
     * null here.
     */
    private void inflateView() {
        View view = inflate(getContext(), R.layout.view_chat_event_bar, this);
        ButterKnife.bind(this, view);
        parentView.getLayoutTransition().setDuration(0);
    }

    public void init(String threadId) {
        // The presenter's work is tied to a lifecycle provider taken from this view.
        presenter = new ChatEventBarPresenter(this, ViewKt.lifecycleProviderFromView(this));
        presenter.init(threadId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // init may never have been called, so the presenter can still be null here.
        if (null != presenter) {
            presenter.onDestroyView();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void updatePersistentBarText(
        int totalUnReadMessages,
        int totalMentionCount,
        int newTopicCount,
        int unReadTopicCount,
        int activeCount
    ) {
        // There are three cases. With unread messages, the bar shows counts. With none unread but
        // active topics, it shows the active-topic phrase; for example, 0 unread and 3 active
        // gives that phrase formatted with 3. Otherwise both bars are hidden.
        if (totalUnReadMessages > 0) {
            persistenBarTextView.setText(
                getPersistentBarHilightedText(
                    totalUnReadMessages,
                    totalMentionCount,
                    newTopicCount,
                    unReadTopicCount
                )
            );
            persistentBarView.setVisibility(VISIBLE);
        } else if (activeCount > 0) {
            persistenBarTextView.setText(getPersistentBarActiveThreadHilightedText(activeCount));
            persistentBarView.setVisibility(VISIBLE);
        } else {
            persistentBarView.setVisibility(GONE);
            realtimeBarView.setVisibility(GONE);
        }

        // From the first update onward, later visibility changes animate over 150 ms instead of
        // switching instantly.
        parentView.getLayoutTransition().setDuration(150);
    }

    @Override
    public void updateRealtimeBarText(final ChatEventData chatEventData) {
        // Visibility is checked when the event arrives, not when the delay ends.
        if (persistentBarView.getVisibility() == GONE) return;
        // Filters the event, waits 500 ms on the main thread, builds the styled text and shows it.
        // Each call starts its own chain, so two quick events both appear after their own delays,
        // and the later text overwrites the earlier.
        Observable.just(chatEventData)
            .filter(chatEventDataValid)
            .delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map(hilightRealTimeText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseObserver<SpannableStringBuilder>() {
                    @Override
                    public void onNext(SpannableStringBuilder stringBuilder) {
                        realtimeBarView.setVisibility(VISIBLE);
                        realtimeBarTextView.setText(stringBuilder);
                    }
                }
            );
    }

    @Override
    public void hideRealtimeBar() {
        realtimeBarView.setVisibility(GONE);
    }

    @Override
    public void navigateToTopic(String chatGroupID) {
        // Opens the thread with the given id, then clears the event through the same path as the
        // dismiss button.
        OpenThreadIntent chatIntent = new OpenThreadIntent(getContext(), true).withId(chatGroupID);
        getContext().startActivity(chatIntent);
        onDismissRealtimeEvent();
    }

    @OnClick(R.id.chat_event_bar_dismiss_imageview)
    public void onDismissRealtimeEvent() {
        if (null != presenter) presenter.onDismissEvent();
    }

    @OnClick(R.id.chat_event_bar_realtime_textview)
    protected void onEventClick() {
        // The presenter hears about the click before the realtime bar is hidden locally.
        presenter.onEventClick();
        realtimeBarView.setVisibility(GONE);
    }

    /**
     * Builds the persistent text. The message-count phrase comes first, in the highlight colour,
     * then a space and the plain new-topic phrase. When mentionCount is above zero, " & " and the
     * highlighted mention text follow.
     */
    private SpannableStringBuilder getPersistentBarHilightedText(
        int totalMessageCount, int mentionCount, int newTopicCount,
        int unReadTopicCount
    ) {
        Context context = getContext();

        // Plural forms are picked by count; for example, a newTopicCount of 1 selects the singular
        // topic word for the new-topic phrase.
        String topicModifier = context.getResources()
            .getQuantityString(R.plurals.topics, newTopicCount);
        String msgModifier = context.getResources()
            .getQuantityString(R.plurals.messages, totalMessageCount);
        String topicMessageBarText = context.getString(
            R.string.chat_event_bar_new_message,
            totalMessageCount,
            msgModifier
        );
        String newTopicBarText = context.getString(
            R.string.chat_event_bar_new_topic,
            newTopicCount,
            topicModifier
        );

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString str1 = new SpannableString(topicMessageBarText);
        str1.setSpan(
            new ForegroundColorSpan(
                context.getResources().getColor(R.color.chat_event_persistent_hilight_text_color)
            ),
            0,
            str1.length(),
            0
        );
        ssb.append(str1);
        ssb.append(" " + newTopicBarText);

        if (mentionCount > 0) {
            // The mention text is the plural string chosen by mentionCount, appended without
            // format arguments.
            String mentionModifier =
                context.getResources().getQuantityString(R.plurals.mentions, mentionCount);
            SpannableString str_mention = new SpannableString(mentionModifier);

            str_mention.setSpan(
                new ForegroundColorSpan(
                    context.getResources()
                        .getColor(R.color.chat_event_persistent_hilight_text_color)
                ),
                0,
                mentionModifier.length(),
                0
            );

            ssb.append(" & ");
            ssb.append(str_mention);
        }
        return ssb;
    }

    private String getPersistentBarActiveThreadHilightedText(int activeThreadCount) {
        // The active topic count is formatted into the phrase.
        return getContext().getString(
            R.string.chat_event_bar_active_topic_end_phrase,
            activeThreadCount
        );
    }
}
