/*
 * Fills one home-list row for a group held as GroupDB. render calls the base render and then sets
 * the avatar, time, title, topic line, unread and mention badges, active-call icon, notification
 * icon, type icon and engagement bar, each from getContent(). Most of these choices depend on the
 * GroupType parsed from the group's type string. For example, unlock groups get an uncounted badge
 * and a fixed topic line. The only state kept across renders is voipDisposable, which holds the
 * active-call subscription so the next render can drop it.
 */
package com.syvavia.recents.renderer;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceManager;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupNotificationType;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.ThreadType;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.CustomNetworkAssetCreator;
import com.syvavia.eko.Utils.DateFormatter;
import com.syvavia.eko.Utils.Font;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.recents.renderer.common.GroupRenderer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.google.common.base.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PrivateGroupRenderer extends GroupRenderer {
    @BindView(com.ekocustom.cppc.R.id.avatar) AvatarView avatar;

    @BindView(R.id.avatar_icon) protected ImageView groupIcon;
    @BindView(R.id.iconNotiStatus) protected ImageView notificationIcon;

    @BindView(com.syvavia.R.id.time) TextView time;
    @BindView(com.syvavia.R.id.title) TextView groupName;
    @BindView(R.id.contentLabel) TextView topicName;
    @BindView(R.id.lastMessage) TextView message;
    @BindView(R.id.active_call_icon) ImageView activeCallIcon;

    @BindView(R.id.statusIndicator) TextView unreadCount;
    @BindView(R.id.mentionIndicator) TextView mentionCount;

    @BindView(R.id.progressResult) ProgressBar engagement;
    @BindView(R.id.progress_container) protected LinearLayout engagementContainer;

    /**
     * Subscription to the active-call stream for the group rendered last. It is null until the
     * first render.
     */
    private Disposable voipDisposable;

    /**
     * Inflates the home_group layout. Passing false returns the view without attaching it to
     * parent.
     */
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.home_group, parent, false);
    }

    /**
     * Every helper sets its views in all branches, so a reused row overwrites whatever the
     * previous group left behind.
     */
    @Override
    public void render() {
        super.render();

        renderAvatar(getContent());
        renderTime(getContent());
        renderContents(getContent());
        renderUnreadCount(getContent());
        renderVoipIcon(getContent());

        renderNotificationIcon(getContent());
        renderGroupIcon(getContent());
        renderEngagement(getContent());
    }

    private void renderAvatar(GroupDB group) {
        avatar.withGroup(group);
    }

    /**
     * The light Roboto face is applied on every render. The text is the last activity formatted
     * for the home view.
     */
    private void renderTime(GroupDB group) {
        time.setTypeface(Font.RobotoLight(getContext()));
        time.setText(DateFormatter.HomeViewDateFormat(group.getLastActivity()));
    }

    /**
     * Sets the title, last message and topic line. For example, a type in both the fast-chat and
     * new-chat sets, whose last thread is not a general discussion, shows that thread's name. Any
     * other fast-chat type hides the line with empty text and GONE.
     */
    private void renderContents(GroupDB group) {
        Group groupModel = new Group(RealmLogger.getInstance(), group);
        GroupType type = GroupType.fromApiString(group.getType());
        com.syvavia.Models.Thread thread = groupModel.getLastThread();
        // With no last thread, the type is UNKNOWN and the topic name is null, so the new-chat
        // branch hides the topic line.
        ThreadType threadType = thread != null? ThreadType.fromApiString(thread.db.getType()): ThreadType.UNKNOWN;

        String topicNameText = thread != null ? thread.db.getName() : null;
        String unlockTrendTitle = getContext().getString(R.string.unlock_home_trending_topic);

        groupName.setText(new Group(RealmLogger.getInstance(), group).getTitle());
        message.setText(getMessage(thread));

        // The NEW_CHAT check sits inside the FAST_CHAT check, so only a type found in both sets
        // can show a topic here.
        if (GroupType.FAST_CHAT_GROUP_TYPES.contains(type)) {
            if (GroupType.NEW_CHAT_GROUP_TYPES.contains(type) && !Objects.equal(threadType, ThreadType.GENERAL_DISCUSSION) && topicNameText != null) {
                topicName.setText(topicNameText);
                topicName.setVisibility(View.VISIBLE);
            } else {
                topicName.setText("");
                topicName.setVisibility(View.GONE);
            }
        } else if (GroupType.UNLOCK_GROUP_TYPES.contains(type)) {
            // Unlock types show the fixed trending string as the topic. They also replace the
            // message set above with the thread name.
            topicName.setText(unlockTrendTitle);
            topicName.setVisibility(View.VISIBLE);
            message.setText(getThreadName(thread));
        } else {
            topicName.setText(getThreadName(thread));
            topicName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlock groups get an empty mini badge, shown when unread is above 0, and never a mention
     * badge. Other groups show the count capped at "99+" (99 gives "99", 100 gives "99+"). Their
     * mention badge appears only when both the unread and mention counts are above zero.
     */
    private void renderUnreadCount(GroupDB group) {
        boolean isUnlock = GroupType.UNLOCK.equals(GroupType.fromApiString(group.getType()));
        if (isUnlock) {
            unreadCount.setText("");
            unreadCount.setVisibility(group.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            mentionCount.setVisibility(View.GONE);

            Utilities.setMiniBadgeColor(getContext(), unreadCount);
        } else {
            unreadCount.setText(group.getUnreadCount() > 99 ? "99+" : String.valueOf(group.getUnreadCount()));
            unreadCount.setVisibility(group.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            mentionCount.setVisibility(group.getUnreadCount() > 0 && group.getMentionCount() > 0 ? View.VISIBLE : View.GONE);

            Utilities.setBadgeColor(getContext(), unreadCount);
        }
    }

    /**
     * Each render disposes the previous subscription before making a new one, so a recycled row
     * follows only its current group. untilLifecycleEnd ends it with the root view.
     * The contains check runs on io and the visibility change on the main thread.
     */
    private void renderVoipIcon(GroupDB group) {
        String gid = group.get_id();
        if (voipDisposable != null) {
            voipDisposable.dispose();
        }
        // gid is captured as a local variable, so the lambda keeps this render's id even if the
        // row is bound again later. Each emission is a collection of active call ids, mapped to
        // whether it contains gid.
        voipDisposable = EkoVoip.getActiveCalls()
                .observeOn(Schedulers.io())
                .map(strings -> strings.contains(gid))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(b -> activeCallIcon.setVisibility(b? View.VISIBLE: View.GONE))
                .compose(FlowableExtension.untilLifecycleEnd(getRootView()))
                .subscribe();
    }

    /**
     * The icon is hidden when the group takes all notifications or is an unlock group. Otherwise
     * it shows the drawable of the group's notification type at 0.54 alpha.
     */
    protected void renderNotificationIcon(GroupDB group) {
        if (GroupNotificationType.ALL.equals(group.getGroupNotificationType())
                || GroupType.UNLOCK.equals(GroupType.fromApiString(group.getType()))) {
            notificationIcon.setVisibility(View.GONE);
        } else {
            int iconResId = group.getGroupNotificationType().getDrawableRes();
            notificationIcon.setImageResource(iconResId);
            notificationIcon.setVisibility(View.VISIBLE);
            notificationIcon.setAlpha(0.54F);
        }
    }

    /**
     * The icon and oval background are always set from the type, but the icon is visible only for
     * UNLOCK or workspace types. The workspace check parses the type with GroupType.parse instead
     * of fromApiString.
     */
    protected void renderGroupIcon(GroupDB group) {
        GroupType type = GroupType.fromApiString(group.getType());
        int iconRes = type.getMenuIconResId();
        Drawable iconBg = CustomNetworkAssetCreator.GenerateOval(type.getGroupBackground());
        boolean showIcon = Objects.equal(type, GroupType.UNLOCK)
                || GroupType.WORKSPACE_GROUPS.contains(GroupType.parse(group.getType()));

        groupIcon.setImageResource(iconRes);
        groupIcon.setBackground(iconBg);
        groupIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * The percent is multiplied by 100 before the int cast, so 0.42 gives progress 42 and 0.425
     * also gives 42. The colour for that percent tints only the progress layer. INVISIBLE, rather
     * than GONE, keeps the row's space when engagement is off.
     */
    protected void renderEngagement(GroupDB group) {
        if (group.getShowEngagement()) {
            ((LayerDrawable)engagement.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).setColorFilter(WorkspaceManager.getColorResourceByPercentUse(getContext(), group.getEngagementPercent()), PorterDuff.Mode.SRC_IN);
            engagement.setProgress((int)(group.getEngagementPercent() * 100));
            engagementContainer.setVisibility(View.VISIBLE);
        } else {
            engagementContainer.setVisibility(View.INVISIBLE);
        }
    }
}
