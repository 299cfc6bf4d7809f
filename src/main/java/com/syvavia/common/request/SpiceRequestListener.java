package com.syvavia.common.request;

import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgressListener;

public interface SpiceRequestListener<T> extends RequestListener<T>, RequestProgressListener {
}
