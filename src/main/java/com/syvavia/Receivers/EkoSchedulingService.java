/*
 * Runs on the IntentService worker thread. Each intent it receives, whatever its contents, starts
 * one user update request and subscribes a base observer to the result.
 */
package com.syvavia.Receivers;

import android.app.IntentService;
import android.content.Intent;

import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.UserUpdateRequest;

public class EkoSchedulingService extends IntentService {

    public EkoSchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        EkoSpiceExecutor.INSTANCE.execute(UserUpdateRequest.Companion.create()).subscribe(new EkoSpiceBaseObserver<>());
    }
}
