/*
 * Runs two blocking steps in a fixed order on the worker thread: leave the media channel, then
 * send the leave RPC.
 */
package com.syvavia.voip.internal.socket.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.VoipCall;
import com.syvavia.voip.internal.db.VoipDatabase;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.socket.request.CallRequest;

/** Leaves the media channel and tells the server this account left (or declined) the call. */
public class TerminateWorker extends OneTimeWorker {

    public TerminateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    boolean doWork(@NonNull VoipCall voipCall, @NonNull String callId) {
        // The channel leave is awaited first, so the server hears of the leave only after media
        // has stopped; an error here is thrown, and the RPC is not sent.
        voipCall.leaveChannel(callId).blockingAwait();
        Call call = VoipDatabase.get().getCallDao().getCall(callId);
        // The voipId comes from the stored Call row; without a row it is null and is left out of
        // the request.
        CallRequest request = CallRequest.leave(callId, call == null ? null : call.getVoipId());
        InternalVoipApp.getSocket().rpc(request.getMethod(), request).blockingGet();
        // Success is reported whatever the server answered.
        return true;
    }
}
