// Stand-in for com.anotherdev.android.robospice.request.Cacheable (the RoboSpice Rx bridge; no
// public artifact): a request that names its cache key and how long its cached result is good for.
package com.anotherdev.android.robospice.request;

public interface Cacheable {
    Object getCacheKey();

    long getCacheDurationInMillis();

    boolean isAcceptingDirtyCache();
}
