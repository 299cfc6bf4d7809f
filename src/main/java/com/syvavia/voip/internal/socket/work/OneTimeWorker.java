/*
 * Base for single-run call work. doWork reads the registered media call and the call_id input,
 * runs the subclass's doWork only when both exist, and maps its boolean to success or failure.
 */
package com.syvavia.voip.internal.socket.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.VoipCall;

/**
 * Runs once for the call in "call_id" with the registered media call; fails when nothing is
 * registered.
 */
abstract class OneTimeWorker extends VoipWorker {

    OneTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        VoipCall voipCall = InternalVoipApp.getVoipCall();
        String callId = getInputData().getString("call_id");
        if (voipCall == null || callId == null) {
            // A missing media call or id ends as failure, which WorkManager does not retry.
            return Result.failure();
        }
        return doWork(voipCall, callId) ? Result.success() : Result.failure();
    }

    abstract boolean doWork(@NonNull VoipCall voipCall, @NonNull String callId);
}
