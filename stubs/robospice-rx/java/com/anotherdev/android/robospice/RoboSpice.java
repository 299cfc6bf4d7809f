// Stand-in for com.anotherdev.android.robospice.RoboSpice (an Rx bridge for RoboSpice; no public
// artifact). execute() hands the request to the SpiceManager at once, whether or not anyone
// subscribes, and returns an rx.Observable that replays the one result (or the failure) to every
// subscriber; RoboSpice delivers it later on the main thread. A Cacheable request runs under its
// cache key and duration (expiry() overrides the duration); others run uncached.
package com.anotherdev.android.robospice;

import com.anotherdev.android.robospice.request.Cacheable;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgress;
import com.octo.android.robospice.request.listener.RequestProgressListener;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RoboSpice {

    private final SpiceManager spiceManager;
    private Integer priority;
    private Long expiry;
    private RequestListener<?> informed;

    private RoboSpice(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }

    public static RoboSpice with(SpiceManager spiceManager) {
        return new RoboSpice(spiceManager);
    }

    public RoboSpice priority(int priority) {
        this.priority = priority;
        return this;
    }

    public RoboSpice expiry(long expiryInMillis) {
        this.expiry = expiryInMillis;
        return this;
    }

    public RoboSpice inform(RequestListener<?> listener) {
        this.informed = listener;
        return this;
    }

    public <T> Observable<T> execute(SpiceRequest<T> request) {
        if (priority != null) {
            request.setPriority(priority);
        }
        AsyncSubject<T> subject = AsyncSubject.create();
        Listener<T> listener = new Listener<>(subject, informed);
        if (request instanceof Cacheable) {
            Cacheable cacheable = (Cacheable) request;
            CachedSpiceRequest<T> cached = new CachedSpiceRequest<>(request, cacheable.getCacheKey(),
                    expiry != null ? expiry : cacheable.getCacheDurationInMillis());
            cached.setAcceptingDirtyCache(cacheable.isAcceptingDirtyCache());
            spiceManager.execute(cached, listener);
        } else {
            spiceManager.execute(request, listener);
        }
        return subject.asObservable();
    }

    private static final class Listener<T> implements RequestListener<T>, RequestProgressListener {
        private final AsyncSubject<T> subject;
        private final RequestListener<T> informed;

        @SuppressWarnings("unchecked")
        Listener(AsyncSubject<T> subject, RequestListener<?> informed) {
            this.subject = subject;
            this.informed = (RequestListener<T>) informed;
        }

        @Override
        public void onRequestFailure(SpiceException e) {
            if (informed != null) {
                informed.onRequestFailure(e);
            }
            subject.onError(e);
        }

        @Override
        public void onRequestSuccess(T result) {
            if (informed != null) {
                informed.onRequestSuccess(result);
            }
            subject.onNext(result);
            subject.onCompleted();
        }

        @Override
        public void onRequestProgressUpdate(RequestProgress progress) {
            if (informed instanceof RequestProgressListener) {
                ((RequestProgressListener) informed).onRequestProgressUpdate(progress);
            }
        }
    }
}
