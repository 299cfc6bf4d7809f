/*
 * Ends a call: it enqueues a TerminateWorker for the call id and tears down what the incoming path
 * set up, namely the heartbeat loop, notification 1, CallService, the timeout and looping media.
 * All steps share one try block, so an exception skips the steps after it and is only logged.
 */
package com.syvavia.voip.internal.state.consumer;

import android.util.Log;

import androidx.work.Data;

import com.syvavia.voip.internal.LoopingMediaPlayer;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.socket.work.TerminateWorker;

public class TerminatingConsumer extends CallConsumer {

    @Override
    public void accept(Call call) throws Exception {
        Log.e("voip_tree","TerminatingConsumer");
        try {
            Log.e("voip_tree","enqueue");
            enqueue(TerminateWorker.class, new Data.Builder()
                    .putString("call_id", call.getCallId())
                    .build());

            Log.e("voip_tree","stopHeartbeatInterval");
            stopHeartbeatInterval();

            Log.e("voip_tree","dismissNonStickyIncomingNotification");
            dismissNonStickyIncomingNotification();

            Log.e("voip_tree","stopService");
            // stopService catches its own IllegalStateException, so a failed background stop does
            // not skip the later steps.
            stopService();

            Log.e("voip_tree","stopTimeout");
            stopTimeout();

            Log.e("voip_tree","forceStopAll");
            LoopingMediaPlayer.getInstance().forceStopAll();
        }catch (Exception e){
            Log.e("voip_tree","e:"+e.getMessage());
        }

    }
}
