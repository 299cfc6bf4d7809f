package com.syvavia.voip.internal.ui;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.ViewModelProviders;

import com.syvavia.voip.R;
import com.syvavia.voip.VoipApp;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.state.CallState;
import com.syvavia.voip.internal.ui.intent.CallIntent;
import com.syvavia.voip.internal.ui.view.FullScreenUserView;
import com.syvavia.voip.internal.ui.view.UserView;
import com.syvavia.voip.internal.ui.viewmodel.ConstrainLayoutViewModel;
import com.syvavia.voip.ui.VoipActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The call screen: the selected participant full screen, the others in a tile, and hang up. It
 * closes when the call ends.
 */
public class CallActivity extends VoipActivity {

    private final CompositeDisposable views = new CompositeDisposable();
    private String callId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callId = getIntent().getStringExtra(CallIntent.EXTRA_CALL_ID);
        VoipDatabase database = VoipDatabase.get();

        ViewModelProviders.of(this).get(ConstrainLayoutViewModel.class).layout()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::show);

        database.getCallDao().getCallAsFlowable(callId, CallState.ENDED.getState())
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(call -> finish());
    }

    private void show(int layoutId) {
        views.clear();
        setContentView(layoutId);
        FullScreenUserView fullScreenUserView = findViewById(R.id.full_screen_user_view);
        UserView userView = findViewById(R.id.user_view);
        findViewById(R.id.end_call_view).setOnClickListener(v -> {
            VoipApp app = InternalVoipApp.getApp();
            if (app != null) {
                app.reject(callId);
            }
        });

        VoipDatabase database = VoipDatabase.get();
        views.add(Flowable.combineLatest(database.getCallDao().getCallWithMetadataAsFlowable(callId),
                database.getUserDao().getSelectedUserAsFlowable(callId), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> fullScreenUserView.setUser(p.first, p.second)));
        views.add(database.getUserDao().getTileUsersAsFlowable(callId)
                .filter(users -> !users.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> userView.setUser(users.get(0))));
    }

    @Override
    protected void onDestroy() {
        views.clear();
        super.onDestroy();
    }
}
