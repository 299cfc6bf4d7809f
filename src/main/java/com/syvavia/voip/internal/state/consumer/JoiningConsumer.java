package com.syvavia.voip.internal.state.consumer;

import com.syvavia.voip.internal.LoopingMediaPlayer;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.ui.intent.CallIntent;

/**
 * A call placed or accepted here: the ringing stops and the call screen opens.
 */
public class JoiningConsumer extends CallConsumer {

    @Override
    public void accept(Call call) {
        stopTimeout();
        dismissNonStickyIncomingNotification();
        stopService();
        LoopingMediaPlayer.getInstance().forceStopAll();
        startActivity(new CallIntent(context, call.getCallId()));
    }
}
