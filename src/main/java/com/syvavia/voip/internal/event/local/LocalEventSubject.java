/*
 * One shared subject carries each event paired with its call id. events filters that stream down
 * to one kind and hands out only the ids.
 */
package com.syvavia.voip.internal.event.local;

import android.util.Pair;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

/**
 * Events the module raises for itself, each with the call id it concerns.
 */
public class LocalEventSubject {

    private static final LocalEventSubject INSTANCE = new LocalEventSubject();

    /**
     * PublishSubject replays nothing: a subscriber sees only events posted after it subscribed.
     */
    private final PublishSubject<Pair<LocalEvent, String>> subject = PublishSubject.create();

    public static LocalEventSubject get() {
        return INSTANCE;
    }

    public void onNext(LocalEvent event, String callId) {
        subject.onNext(Pair.create(event, callId));
    }

    public Flowable<String> events(LocalEvent event) {
        return subject.toFlowable(BackpressureStrategy.BUFFER).filter(p -> p.first == event).map(p -> p.second);
    }
}
