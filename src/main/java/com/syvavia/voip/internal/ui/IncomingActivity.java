/*
 * Shows an incoming call over the lock screen and lets the user accept or reject it through
 * IncomingViewModel. The toolbar title and avatar come from the first call info, which is resolved
 * to its group via InternalVoipApp's user service. Accepting first asks for camera, microphone and
 * phone-state permissions. When the view model reports the call has ended, the activity finishes
 * and stops CallService. Each Rx chain is bound to the DESTROY event, so its subscription is
 * disposed with the activity.
 */
package com.syvavia.voip.internal.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.syvavia.voip.R;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.log.BaseCompletableObserver;
import com.syvavia.voip.internal.log.BaseSingleObserver;
import com.syvavia.voip.internal.service.CallService;
import com.syvavia.voip.internal.ui.view.VoipAvatar;
import com.syvavia.voip.ui.VoipActivity;
import com.syvavia.voip.ui.viewmodel.IncomingViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class IncomingActivity extends VoipActivity {

    private IncomingViewModel incomingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_default_incoming);

        // These flags keep the screen awake, show the activity above the keyguard and wake the
        // display, so a call that arrives while the device is locked is seen at once.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // The view model is scoped to this activity, so it outlives configuration changes such as
        // rotation.
        incomingViewModel = ViewModelProviders.of(this).get(IncomingViewModel.class);

        initToolbar();
        initView();
        initCall();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going back only closes the screen; it does not call rejectCall on the view model.
            finish();
            return true;
        }
        return false;
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView titleTextView = findViewById(R.id.title_text_view);
        VoipAvatar avatarImageView = findViewById(R.id.avatar_image_view);

        // Only the first call info is used; if callInfo completes without emitting, singleOrError
        // turns that into an error and the title and avatar stay empty. The call id is then
        // resolved to its group, and the views are updated on the main thread.
        incomingViewModel.callInfo()
                .take(1).singleOrError()
                .flatMap(c -> InternalVoipApp.getVoipUser().group(c.getCallId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(g -> {
                    titleTextView.setText(g.getDisplayName());
                    avatarImageView.load(g.getDisplayName(), g.getDisplayImage(), g.getDisplayImageUrl());
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseSingleObserver<>());

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initView() {
        findViewById(R.id.accept_text_view).setOnClickListener(v -> acceptCall());
        findViewById(R.id.reject_text_view).setOnClickListener(v -> rejectCall());
    }

    private void acceptCall() {
        // RxPermissions emits one boolean for the whole request, which is true only when all three
        // permissions are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
                .doOnNext(g -> {
                    if (g) {
                        incomingViewModel.acceptCall();
                    } else {
                        // If any permission is refused, the call is rejected rather than left
                        // ringing.
                        incomingViewModel.rejectCall();
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .ignoreElements()
                .subscribe(new BaseCompletableObserver());
    }

    private void rejectCall() {
        incomingViewModel.rejectCall();
    }

    private void initCall() {
        // The end of the call is signalled by completion, not by an item, so both steps run in
        // doOnComplete.
        incomingViewModel.callEnded()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::finish)
                .doOnComplete(() -> {
                    Timber.tag("voip_tree").i("force stop service");
                    // This runs after finish() because the two doOnComplete callbacks fire in the
                    // order they were added. finish() only schedules destruction, so the DESTROY
                    // binding has not yet disposed the chain and the service is still stopped.
                    stopService(new Intent(this, CallService.class));
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseCompletableObserver());
    }
}
