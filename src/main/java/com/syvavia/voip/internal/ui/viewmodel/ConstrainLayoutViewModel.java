/*
 * Emits the layout resource id for the call screen. It starts from the stored account and takes
 * the first row of that account's call in joining or ongoing state. It then follows the selected
 * user's video mode for that call. When video is on, it switches to a fresh BehaviorSubject seeded
 * with the second layout, which toggle() can drive. When video is off, it completes that subject
 * and emits the first layout. The subject field is shared with push(), so both touch it under the
 * instance lock.
 */
package com.syvavia.voip.internal.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.syvavia.voip.R;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.db.dao.AccountDao;
import com.syvavia.voip.internal.db.dao.CallDao;
import com.syvavia.voip.internal.db.dao.UserDao;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.state.CallState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class ConstrainLayoutViewModel extends AndroidViewModel {

    /**
     * Replaced on every switch to video. It starts empty, so a push() before any video switch goes
     * to a subject that no stream reads.
     */
    private BehaviorSubject<Integer> subject = BehaviorSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();

    public ConstrainLayoutViewModel(@NonNull Application application) {
        super(application);
    }

    public Flowable<Integer> layout() {
        AccountDao accountDao = VoipDatabase.get().getAccountDao();
        CallDao callDao = VoipDatabase.get().getCallDao();
        UserDao userDao = VoipDatabase.get().getUserDao();

        // firstOrError takes the first row from either the joining or the ongoing query. The
        // filter turns a null call id into an empty Maybe, which produces no layout from this
        // chain.
        return accountDao.getAccountAsSingle()
                .flatMapPublisher(account -> callDao.getCallAsFlowable(account.getCallId(), CallState.JOINING.getState())
                        .mergeWith(callDao.getCallAsFlowable(account.getCallId(), CallState.ONGOING.getState()))
                )
                .firstOrError()
                .filter(call -> call.getCallId() != null)
                .map(Call::getCallId)
                .flatMapPublisher(userDao::getSelectedUserAsFlowable)
                .map(users -> users.size() > 0 && users.get(0).getVideoMode().isEnabled())
                .distinctUntilChanged()
                .flatMap((Function<Boolean, Flowable<Integer>>) isVideoEnable -> {
                    // Each true value builds a new subject seeded with the second layout, so late
                    // subscribers still get the current layout first.
                    if (isVideoEnable) {
                        synchronized (this) {
                            subject = BehaviorSubject.createDefault(R.layout.content_constrain_call_2);
                            return subject.toFlowable(BackpressureStrategy.BUFFER);
                        }
                    } else {
                        synchronized (this) {
                            // Completing the current subject ends the inner stream from the last
                            // video branch, so later pushes stop reaching subscribers.
                            subject.onComplete();
                        }
                        return Flowable.just(R.layout.content_constrain_call_1);
                    }
                })
                .mergeWith(Flowable.just(R.layout.content_constrain_call_1))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Clearing first cancels any pending timer, so repeated toggles restart the two-second
     * countdown instead of stacking.
     */
    public void toggle() {
        disposables.clear();
        disposables.add(Completable.timer(2, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    // Runs at subscribe time: the first layout is shown at once, and the second
                    // follows when the timer completes.
                    push(R.layout.content_constrain_call_1);
                    disposables.add(disposable);
                })
                .doOnComplete(() -> {
                    push(R.layout.content_constrain_call_2);
                    // Clearing here releases the finished timer's disposable.
                    disposables.clear();
                })
                .subscribe()
        );
    }

    /**
     * Synchronized so it always sees the subject most recently installed by layout().
     */
    private synchronized void push(int layoutId) {
        subject.onNext(layoutId);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
