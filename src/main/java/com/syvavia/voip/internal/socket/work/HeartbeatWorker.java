/*
 * One tick of the interval work: it sends a heartbeat RPC for the call and turns an empty answer
 * into an error.
 */
package com.syvavia.voip.internal.socket.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.VoipCall;
import com.syvavia.voip.internal.socket.request.CallRequest;

/** Tells the server this account is still in the call; an empty answer means the call is over. */
public class HeartbeatWorker extends IntervalWorker {

    public HeartbeatWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    Throwable doIntervalWork(@NonNull VoipCall voipCall, @NonNull String callId) {
        // The voipId of the run being kept alive is read from this worker's input data under
        // voip_id.
        CallRequest request = CallRequest.heartbeat(callId, getInputData().getString("voip_id"));
        // blockingGet waits on the worker thread for the answer. A null answer becomes the
        // returned error, and returning null reports that the call is still on.
        if (InternalVoipApp.getSocket().rpc(request.getMethod(), request).blockingGet() == null) {
            return new IllegalStateException("call is over: " + callId);
        }
        return null;
    }
}
