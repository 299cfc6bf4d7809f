/*
 * Static bus shared by the whole process. next can be called from any thread, because toSerialized
 * orders concurrent calls. events buffers for slow subscribers, who see only the posts made after
 * they subscribe.
 */
package com.syvavia.voip.internal.event.remote.user;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class UserEventSubject {

    private static final Subject<UserEventData> SUBJECT = PublishSubject.<UserEventData>create().toSerialized();

    public static void next(UserEventData data) {
        SUBJECT.onNext(data);
    }

    public static Flowable<UserEventData> events() {
        return SUBJECT.toFlowable(BackpressureStrategy.BUFFER);
    }
}
