package com.syvavia.common.request;

import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgressListener;

/** Hears a request's failure, result and progress. */
public interface SpiceRequestListener<T> extends RequestListener<T>, RequestProgressListener {
}
