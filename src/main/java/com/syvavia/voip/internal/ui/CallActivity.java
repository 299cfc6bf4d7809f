/*
 * Builds the call screen from Room streams. onCreate watches the layout view model and the call's
 * ended state, and each emitted layout id rebuilds the views through show. show wires the buttons,
 * binds the full-screen view to the call with its metadata plus the selected user, and binds the
 * tiles to the remaining users. Those subscriptions sit in views, which is cleared on every
 * rebuild and on destroy. Button taps go through act, which runs a VoipCall action on the io
 * scheduler.
 */
package com.syvavia.voip.internal.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.syvavia.voip.R;
import com.syvavia.voip.VoipApp;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.VoipCall;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.db.entity.User;
import com.syvavia.voip.internal.model.CameraMode;
import com.syvavia.voip.internal.state.CallState;
import com.syvavia.voip.internal.ui.intent.CallIntent;
import com.syvavia.voip.internal.ui.view.FullScreenUserView;
import com.syvavia.voip.internal.ui.view.UserView;
import com.syvavia.voip.internal.ui.viewmodel.ConstrainLayoutViewModel;
import com.syvavia.voip.ui.VoipActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * The call screen: the selected participant full screen (in the video layout a tap shows the plain one for two seconds), each other one in a tile, the microphone,
 * camera and speaker controls, the camera switch (showing the camera it switches to), and hang up. It closes when the call ends.
 */
public class CallActivity extends VoipActivity {

    /**
     * Holds only the subscriptions of the current layout, so a rebuild can drop them before it
     * binds new views.
     */
    private final CompositeDisposable views = new CompositeDisposable();
    private String callId;
    /**
     * speakerOn and cameraMode outlive a layout rebuild, so the new layout shows the same speaker
     * label and camera icon.
     */
    private boolean speakerOn;
    private CameraMode cameraMode = CameraMode.DEFAULT;
    private ConstrainLayoutViewModel layouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callId = getIntent().getStringExtra(CallIntent.EXTRA_CALL_ID);
        VoipDatabase database = VoipDatabase.get();

        layouts = ViewModelProviders.of(this).get(ConstrainLayoutViewModel.class);
        layouts.layout()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::show);

        // Emits once the call row reaches the ended state, including at once if it has already
        // ended; firstElement takes that single match and the screen closes.
        database.getCallDao().getCallAsFlowable(callId, CallState.ENDED.getState())
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(call -> finish());
    }

    private void show(int layoutId) {
        // Drops the old layout's subscriptions first, so the old views stop getting updates before
        // setContentView replaces them.
        views.clear();
        setContentView(layoutId);
        FullScreenUserView fullScreenUserView = findViewById(R.id.full_screen_user_view);
        ViewGroup tiles = findViewById(R.id.user_views);
        fullScreenUserView.setOnClickListener(v -> layouts.toggle());
        findViewById(R.id.end_call_view).setOnClickListener(v -> {
            VoipApp app = InternalVoipApp.getApp();
            // Hang up goes out as a reject of this call, and is skipped when no VoipApp is
            // registered.
            if (app != null) {
                app.reject(callId);
            }
        });
        TextView speaker = findViewById(R.id.speaker_view);
        // The label names the mode a tap switches to: speaker while on the earpiece, earpiece
        // while on speaker.
        speaker.setText(speakerOn ? R.string.voip_earpiece : R.string.voip_speaker);
        speaker.setOnClickListener(v -> {
            speakerOn = !speakerOn;
            speaker.setText(speakerOn ? R.string.voip_earpiece : R.string.voip_speaker);
            // The flag flips before the action is built, so the action gets the new value.
            // Example: from off, a tap sets true, relabels the button earpiece and enables the
            // speaker.
            act(call -> call.enableSpeaker(speakerOn));
        });
        TextView switchCamera = findViewById(R.id.switch_camera_view);
        switchCamera.setCompoundDrawablesWithIntrinsicBounds(cameraMode.getIcon(), 0, 0, 0);
        switchCamera.setOnClickListener(v -> {
            // The switch is queued on the io scheduler, and the icon flips at once without waiting
            // for it to finish.
            act(VoipCall::switchCamera);
            cameraMode = cameraMode.toggle();
            switchCamera.setCompoundDrawablesWithIntrinsicBounds(cameraMode.getIcon(), 0, 0, 0);
        });

        VoipDatabase database = VoipDatabase.get();
        // combineLatest first emits once both the call with its metadata and the selected-user
        // list have emitted, and then again on each change of either.
        views.add(Flowable.combineLatest(database.getCallDao().getCallWithMetadataAsFlowable(callId),
                database.getUserDao().getSelectedUserAsFlowable(callId), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> fullScreenUserView.setUser(p.first, p.second)));
        // Each list rebuilds the tiles and refreshes the controls from the local user in it. While
        // the local user is selected, it is not in this list, so the controls keep their last
        // state.
        views.add(database.getUserDao().getTileUsersAsFlowable(callId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    showTiles(tiles, users);
                    for (User user : users) {
                        if (!user.isRemote()) {
                            showControls(user);
                        }
                    }
                }));
    }

    /** One tile for each participant not shown full screen, in the list's order. */
    private void showTiles(ViewGroup tiles, List<User> users) {
        // Tiles are 96 dp wide with a 3:4 width-to-height shape; at density 2.0 that is 192 by 256
        // pixels.
        int width = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < users.size(); i++) {
            // Existing children are reused by position and only the missing ones are created; a
            // list of 3 over 5 children reuses 3, and the loop below removes 2.
            UserView tile = i < tiles.getChildCount() ? (UserView) tiles.getChildAt(i) : new UserView(this);
            if (tile.getParent() == null) {
                tiles.addView(tile, new LinearLayout.LayoutParams(width, width * 4 / 3));
            }
            // The tag records which user the tile shows, so clear can be called with it when the
            // tile is removed.
            tile.setTag(users.get(i).getUserId());
            tile.setUser(users.get(i));
        }
        // Removes the child at index users.size() each time, trimming the surplus tiles from the
        // end.
        while (tiles.getChildCount() > users.size()) {
            UserView tile = (UserView) tiles.getChildAt(users.size());
            tile.clear((String) tile.getTag());
            tiles.removeView(tile);
        }
    }

    /** The microphone and camera controls follow this account's own audio and video. */
    private void showControls(User me) {
        // The click handlers below act on these values as captured now; the next tile list rebinds
        // them with fresh ones.
        boolean audio = me.getAudioMode().isEnabled();
        boolean video = me.getVideoMode().isEnabled();
        TextView mute = findViewById(R.id.mute_view);
        mute.setText(audio ? R.string.voip_mute : R.string.voip_unmute);
        // A tap asks for the opposite of the state shown: with audio on, it calls disableAudio.
        mute.setOnClickListener(v -> act(call -> audio ? call.disableAudio(callId) : call.enableAudio(callId)));
        TextView camera = findViewById(R.id.video_view);
        camera.setText(video ? R.string.voip_video_off : R.string.voip_video_on);
        camera.setOnClickListener(v -> act(call -> video ? call.disableVideo(callId) : call.enableVideo(callId)));
        findViewById(R.id.switch_camera_view).setVisibility(video ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when no VoipCall is registered. defer builds the Completable at subscription,
     * so action.apply also runs on the io scheduler, and errors are logged.
     */
    private void act(Function<VoipCall, Completable> action) {
        VoipCall call = InternalVoipApp.getVoipCall();
        if (call != null) {
            Completable.defer(() -> action.apply(call)).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the layout subscriptions, which bindUntilEvent does not cover.
        views.clear();
        super.onDestroy();
    }
}
