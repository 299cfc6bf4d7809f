/*
 * Renders one participant tile: avatar, name, selection border, mic-off, connecting,
 * unstable-network and network-quality indicators, and an optional video surface. setUser
 * refreshes each part from the User's flags. Video surfaces live in a static map shared by every
 * UserView, keyed by user id, so one user's surface can move from one tile to another instead of
 * being created again. Display names and avatars are fetched through InternalVoipApp's user
 * service, and those subscriptions are disposed when the view detaches.
 */
package com.syvavia.voip.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.voip.R;
import com.syvavia.voip.internal.AgoraCall;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.db.entity.User;
import com.syvavia.voip.internal.log.BaseSingleObserver;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.common.collect.Maps;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import java.util.Map;

public class UserView extends VoipView {

    /**
     * Static and concurrent, shared by every tile. Each value pairs the frame currently hosting
     * the surface with the surface itself, so another tile can detach it from that frame before
     * adopting it.
     */
    private static final Map<String, Pair<FrameLayout, SurfaceView>> surfaceViewMap = Maps.newConcurrentMap();

    private FrameLayout userViewFrameLayout;

    private ImageView userBorderImageView;
    private ImageView userMicOffIcon;
    private ImageView userUnstableNetwork;
    private SpinKitView userConnecting;
    private VoipAvatar userAvatarImageView;

    private ImageView userNetworkQuality;
    private TextView userNameTextView;

    public UserView(@NonNull Context context) {
        super(context);

        init();
    }

    public UserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public UserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_user, this);

        userAvatarImageView = findViewById(R.id.user_avatar_image_view);
        userUnstableNetwork = findViewById(R.id.user_unstable_network);
        userConnecting = findViewById(R.id.user_connecting);
        userBorderImageView = findViewById(R.id.user_border_image_view);
        userViewFrameLayout = findViewById(R.id.user_video_frame_layout);
        userMicOffIcon = findViewById(R.id.user_mic_off_icon);
        userNetworkQuality = findViewById(R.id.user_network_quality);
        userNameTextView = findViewById(R.id.user_name_text_view);
    }

    public void setUser(User user) {
        updateAvatar(user);
        updateName(user);
        updateVideo(user);
        updateAudio(user);
        updateNetworkQuality(user);
    }

    /**
     * Drops the user's shared surface entry and empties this tile's frame, so the next updateVideo
     * for that user builds a new surface.
     */
    public void clear(String userId) {
        surfaceViewMap.remove(userId);
        userViewFrameLayout.removeAllViews();
    }

    private void updateAvatar(User user) {
        if (user.isSelected()) {
            userBorderImageView.setVisibility(VISIBLE);
        } else {
            userBorderImageView.setVisibility(GONE);
        }

        // Both the unstable-network icon and the connecting spinner are visible only when the call
        // is active and the user is not. For example, callActive=true and active=false shows both;
        // any other combination hides both.
        userUnstableNetwork.setVisibility(user.isCallActive() && !user.isActive() ? VISIBLE : GONE);
        userConnecting.setVisibility(!user.isCallActive() || user.isActive() ? GONE : VISIBLE);

        InternalVoipApp.getVoipUser().user(user.getUserId())
                .doOnSuccess(u -> userAvatarImageView.load(u.getDisplayName(), u.getDisplayImage(), u.getDisplayImageUrl()))
                .compose(RxLifecycleAndroid.bindView(this))
                .subscribe(new BaseSingleObserver<>());
    }

    private void updateName(User user) {
        if (user.isRemote()) {
            // Remote users get their display name from the user service, while the local user is
            // always labelled with the R.string.you text.
            InternalVoipApp.getVoipUser().user(user.getUserId())
                    .doOnSuccess(u -> userNameTextView.setText(u.getDisplayName()))
                    .compose(RxLifecycleAndroid.bindView(this))
                    .subscribe(new BaseSingleObserver<>());
        } else {
            userNameTextView.setText(R.string.you);
        }
    }

    private void updateVideo(User user) {
        if (user.isSelected()) {
            // A selected user gets no video in this tile; the shared entry is dropped, so
            // unselecting later creates a fresh surface.
            surfaceViewMap.remove(user.getUserId());
            userViewFrameLayout.removeAllViews();
        } else {
            Pair<FrameLayout, SurfaceView> pair = surfaceViewMap.get(user.getUserId());

            if (pair == null) {
                // No surface exists yet for this user, so one is requested from AgoraCall and
                // recorded with this frame as its host.
                AgoraCall.Config config = new AgoraCall.Config(user.getParticipantId(), user.isRemote(), true);

                SurfaceView surfaceView = AgoraCall.get().getSurfaceView(config);
                userViewFrameLayout.removeAllViews();
                userViewFrameLayout.addView(surfaceView);
                surfaceViewMap.put(user.getUserId(), Pair.create(userViewFrameLayout, surfaceView));
            } else {
                // The surface is attached to another frame; move it into this one
                if (userViewFrameLayout.hashCode() != pair.first.hashCode()) {
                    SurfaceView surfaceView = pair.second;
                    // A SurfaceView can have only one parent, so it is removed from the frame that
                    // held it before it is added here. The map entry is then updated to record
                    // this frame as the new host.
                    pair.first.removeAllViews();
                    userViewFrameLayout.removeAllViews();
                    userViewFrameLayout.addView(surfaceView);
                    surfaceViewMap.put(user.getUserId(), Pair.create(userViewFrameLayout, surfaceView));
                }
            }
        }

        // Video shows only when the user is unselected, video is enabled, and the user is not in
        // the call-active-but-inactive state that the unstable-network icon covers.
        if (!user.isSelected() && user.getVideoMode().isEnabled() && (!user.isCallActive() || user.isActive())) {
            userViewFrameLayout.setVisibility(VISIBLE);
        } else {
            userViewFrameLayout.setVisibility(GONE);
        }
    }

    private void updateAudio(User user) {
        // Mic-off is suppressed in the same call-active-but-inactive state, where the
        // unstable-network icon shows instead.
        if (!user.getAudioMode().isEnabled() && (!user.isCallActive() || user.isActive())) {
            userMicOffIcon.setVisibility(VISIBLE);
        } else {
            userMicOffIcon.setVisibility(GONE);
        }
    }

    private void updateNetworkQuality(User user) {
        userNetworkQuality.setImageResource(user.getNetworkQuality().getIcon());

        // The quality icon is hidden exactly when the unstable-network icon is shown, so the two
        // never appear together.
        userNetworkQuality.setVisibility(user.isCallActive() && !user.isActive() ? GONE : VISIBLE);
    }
}
