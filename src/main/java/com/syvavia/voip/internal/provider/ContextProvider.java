/*
 * Content provider whose onCreate publishes its Context into an AsyncSubject and completes it.
 * AsyncSubject emits only after completion, so get blocks until onCreate has run and then returns
 * that Context to every caller.
 */
package com.syvavia.voip.internal.provider;

import android.content.Context;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.Subject;

public class ContextProvider extends BaseProvider {

    private static final Subject<Context> subject = AsyncSubject.create();

    @Override
    public boolean onCreate() {
        subject.onNext(getContext());
        subject.onComplete();
        return false;
    }

    public static Flowable<Context> getFlowable() {
        return subject.toFlowable(BackpressureStrategy.BUFFER);
    }

    public static Context get() {
        return getFlowable().blockingFirst();
    }

}
