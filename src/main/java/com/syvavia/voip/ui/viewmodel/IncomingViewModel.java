/*
 * Gives the ringing screen its incoming call and sends the user's answer. Each stream first reads
 * the signed-in account once, then follows the call DAO's flowable for that account's call id,
 * with the subscription made on the io scheduler. acceptCall and rejectCall both go through
 * answer, which takes the current incoming call once and hands its id to the VoipApp.
 */
package com.syvavia.voip.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.syvavia.voip.VoipApp;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.log.BaseSingleObserver;
import com.syvavia.voip.internal.state.CallState;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * The call ringing for the signed-in account, and its answer.
 */
public class IncomingViewModel extends ViewModel {

    private final VoipDatabase database = VoipDatabase.get();

    /**
     * Asks the call DAO for the account's call id together with the INCOMING state; if the account
     * Single fails, the flowable fails with the same error.
     */
    public Flowable<Call> callInfo() {
        return database.getAccountDao().getAccountAsSingle()
                .flatMapPublisher(account -> database.getCallDao().getCallAsFlowable(account.getCallId(), CallState.INCOMING.getState()))
                .subscribeOn(Schedulers.io());
    }

    public void acceptCall() {
        answer(true);
    }

    public void rejectCall() {
        answer(false);
    }

    /** Completes once the call stops ringing: answered here or elsewhere, missed or ended. */
    public Completable callEnded() {
        // Only the first non-INCOMING emission matters; if the DAO stream completes without one,
        // firstElement is empty and the Completable still completes.
        return database.getAccountDao().getAccountAsSingle()
                .flatMapPublisher(account -> database.getCallDao().getCallAsFlowable(account.getCallId()))
                .filter(call -> !CallState.INCOMING.getState().equals(call.getState()))
                .firstElement()
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /**
     * With no VoipApp registered this returns quietly and sends nothing. The subscription is not
     * kept, so it lasts until callInfo yields one call; if that stream ends empty, firstOrError
     * fails with NoSuchElementException and the error goes to the BaseSingleObserver.
     */
    private void answer(boolean accept) {
        VoipApp app = InternalVoipApp.getApp();
        if (app == null) {
            return;
        }
        callInfo().firstOrError()
                .doOnSuccess(call -> {
                    if (accept) {
                        app.accept(call.getCallId());
                    } else {
                        app.reject(call.getCallId());
                    }
                })
                .subscribe(new BaseSingleObserver<>());
    }
}
