/*
 * Runs a call's periodic task but backs off after repeated failure: each call id keeps its last
 * three attempts, with success flags, in a shared static map. When three attempts are recorded and
 * none succeeded, the next run clears them and skips the work, so the run after that starts over.
 * doWork always returns true.
 */
package com.syvavia.voip.internal.socket.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkerParameters;

import com.syvavia.voip.internal.VoipCall;
import com.syvavia.voip.internal.log.VoipTree;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

abstract class IntervalWorker extends OneTimeWorker {

    private static final int MAX_ATTEMPT = 3;

    private static final Map<String, Map<String, Boolean>> STATUS_MAP = Maps.newConcurrentMap();

    IntervalWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    boolean doWork(@NonNull VoipCall voipCall, @NonNull String callId) {
        Map<String, Boolean> attempts;
        // The lock makes get-then-put atomic, so two workers for the same call share one attempts
        // map.
        synchronized (STATUS_MAP) {
            attempts = STATUS_MAP.get(callId);
            if (attempts == null) {
                attempts = newConcurrentLinkedHashMap();
                STATUS_MAP.put(callId, attempts);
            }
        }
        // Example: three failures in a row leave three false entries, so this run clears them and
        // does nothing; a single true among the three keeps the work going.
        if (limitAttemptExceeded(attempts)) {
            attempts.clear();
        } else {
            String attemptId = UUID.randomUUID().toString();
            attempts.put(attemptId, false);
            try {
                Throwable throwable = doIntervalWork(voipCall, callId);
                // Checks the entry still exists because a concurrent run may have cleared or
                // evicted it meanwhile; a returned throwable or a thrown exception leaves it
                // false.
                if (throwable == null && attempts.containsKey(attemptId)) {
                    attempts.put(attemptId, true);
                }
            } catch (Exception e) {
                Timber.tag(VoipTree.TAG).w(e);
            }
        }
        return true;
    }

    private Map<String, Boolean> newConcurrentLinkedHashMap() {
        return Collections.synchronizedMap(new LinkedHashMap<String, Boolean>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
                // Insertion order plus this rule evicts the oldest attempt on the fourth put,
                // capping each map at three entries.
                return size() > MAX_ATTEMPT;
            }
        });
    }

    private boolean limitAttemptExceeded(Map<String, Boolean> attempts) {
        if (attempts.size() < MAX_ATTEMPT) {
            return false;
        } else {
            synchronized (attempts) {
                for (Boolean attemptStatus : attempts.values()) {
                    if (attemptStatus) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Nullable
    abstract Throwable doIntervalWork(@NonNull VoipCall voipCall, @NonNull String callId) throws Exception;
}
