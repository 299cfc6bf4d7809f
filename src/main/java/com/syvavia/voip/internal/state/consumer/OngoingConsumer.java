package com.syvavia.voip.internal.state.consumer;

import com.syvavia.voip.internal.db.entity.Call;

/**
 * In the channel: the server hears from this account every few seconds while the call lasts.
 */
public class OngoingConsumer extends CallConsumer {

    @Override
    public void accept(Call call) {
        startHeartbeatInterval(call.getCallId(), call.getVoipId());
    }
}
