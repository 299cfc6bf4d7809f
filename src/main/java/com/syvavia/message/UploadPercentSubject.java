/*
 * Shares upload progress across the app through one static subject. Producers push UploadPercent
 * values into asSubject(), and a listener reads one upload's values through asObservable(id),
 * which filters the shared stream by message id. Because the subject is a PublishSubject, a
 * listener gets only the values pushed after it subscribes.
 */
package com.syvavia.message;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** How far each upload has got, by upload (message) id. */
public class UploadPercentSubject {

    /**
     * The subject is serialized so that onNext calls from several threads reach subscribers one at
     * a time.
     */
    private static final Subject<UploadPercent, UploadPercent> SUBJECT = new SerializedSubject<>(PublishSubject.create());

    public static Subject<UploadPercent, UploadPercent> asSubject() {
        return SUBJECT;
    }

    public static Observable<UploadPercent> asObservable(String uploadId) {
        return SUBJECT.filter(progress -> progress.messageId.equals(uploadId));
    }

    public static class UploadPercent {
        private final int percent;
        private final String messageId;

        public UploadPercent(int percent, String messageId) {
            this.percent = percent;
            this.messageId = messageId;
        }

        public int getPercent() {
            return percent;
        }
    }
}
