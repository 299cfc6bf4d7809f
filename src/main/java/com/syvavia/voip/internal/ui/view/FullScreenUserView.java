/*
 * Fills the whole screen with either one participant's video or, when there is none, the call
 * group's avatar. setUser chooses the mode from the participant list. updateVideo reuses a single
 * video surface until a different user id arrives, then switches between video and avatar based on
 * the user's video mode. Avatar lookups go through InternalVoipApp's user service and are disposed
 * when the view detaches.
 */
package com.syvavia.voip.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.voip.R;
import com.syvavia.voip.internal.AgoraCall;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.db.entity.CallWithMetadata;
import com.syvavia.voip.internal.db.entity.User;
import com.syvavia.voip.internal.log.BaseSingleObserver;
import com.google.common.collect.Maps;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import java.util.List;
import java.util.Map;

public class FullScreenUserView extends VoipView {

    /**
     * Maps the user id being shown to its surface; it never holds more than one entry, so a lookup
     * tells whether the current surface already belongs to this user.
     */
    private final Map<String, SurfaceView> surfaceViewMap = Maps.newConcurrentMap();

    private FrameLayout userViewFrameLayout;
    private ImageView userUnstableNetwork;
    private VoipAvatar userAvatarImageView;

    public FullScreenUserView(@NonNull Context context) {
        super(context);

        init();
    }

    public FullScreenUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FullScreenUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_user_full_screen, this);

        userAvatarImageView = findViewById(R.id.user_avatar_image_view);
        userUnstableNetwork = findViewById(R.id.user_unstable_network);
        userViewFrameLayout = findViewById(R.id.user_video_frame_layout);
    }

    public void setUser(CallWithMetadata callWithMetadata, List<User> userList) {
        // Only the first user in the list is shown; any others are ignored here.
        if (userList.size() > 0) {
            updateVideo(userList.get(0));
        } else {
            // With no users, the cached surface is dropped and removed from the layout, so a user
            // who later appears gets a fresh surface.
            surfaceViewMap.clear();
            userViewFrameLayout.removeAllViews();
            userAvatarImageView.setVisibility(VISIBLE);
            userUnstableNetwork.setVisibility(GONE);

            // The avatar falls back to the group's name and image, looked up by call id.
            InternalVoipApp.getVoipUser().group(callWithMetadata.getCallId())
                    .doOnSuccess(g -> userAvatarImageView.load(g.getDisplayName(), g.getDisplayImage(), g.getDisplayImageUrl()))
                    .compose(RxLifecycleAndroid.bindView(this))
                    .subscribe(new BaseSingleObserver<>());
        }
    }

    private void updateVideo(User user) {
        // A new surface is created only when the user changes; repeated setUser calls for the same
        // user keep the existing surface attached.
        if (!surfaceViewMap.containsKey(user.getUserId())) {
            AgoraCall.Config config = new AgoraCall.Config(user.getParticipantId(), user.isRemote(), false);

            SurfaceView surfaceView = AgoraCall.get().getSurfaceView(config);
            userViewFrameLayout.removeAllViews();
            userViewFrameLayout.addView(surfaceView);
            // The map is cleared before the put, which keeps the one-entry rule. For example,
            // switching from user A to user B leaves only B mapped.
            surfaceViewMap.clear();
            surfaceViewMap.put(user.getUserId(), surfaceView);
        }

        // When video is off, the avatar is shown instead, and the unstable-network icon appears
        // only if the user is not active.
        if (!user.getVideoMode().isEnabled()) {
            userViewFrameLayout.setVisibility(GONE);
            userAvatarImageView.setVisibility(VISIBLE);
            userUnstableNetwork.setVisibility(user.isActive() ? GONE : VISIBLE);
        } else {
            userViewFrameLayout.setVisibility(VISIBLE);
            userAvatarImageView.setVisibility(GONE);
            userUnstableNetwork.setVisibility(GONE);
        }

        // The avatar is loaded even while video is showing, so it is ready as soon as video is
        // turned off.
        InternalVoipApp.getVoipUser().user(user.getUserId())
                .doOnSuccess(u -> userAvatarImageView.load(u.getDisplayName(), u.getDisplayImage(), u.getDisplayImageUrl()))
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(new BaseSingleObserver<>());
    }
}
