// Stand-in for net.gotevcustom.uploadservice.UploadServiceBroadcastReceiver (see UploadInfo): once
// registered, receives the progress, completion, error and cancellation of every upload on the main
// thread.
package net.gotevcustom.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UploadServiceBroadcastReceiver extends BroadcastReceiver {

    static final String ACTION_STATUS = "net.gotevcustom.uploadservice.broadcast.status";
    static final String EXTRA_STATUS = "status";
    static final String EXTRA_INFO = "info";
    static final String EXTRA_RESPONSE = "response";
    static final String EXTRA_ERROR = "error";
    static final int STATUS_IN_PROGRESS = 1;
    static final int STATUS_COMPLETED = 2;
    static final int STATUS_ERROR = 3;
    static final int STATUS_CANCELLED = 4;

    public void register(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(ACTION_STATUS));
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_STATUS.equals(intent.getAction())) {
            return;
        }
        UploadInfo info = (UploadInfo) intent.getSerializableExtra(EXTRA_INFO);
        ServerResponse response = (ServerResponse) intent.getSerializableExtra(EXTRA_RESPONSE);
        switch (intent.getIntExtra(EXTRA_STATUS, 0)) {
            case STATUS_IN_PROGRESS:
                onProgress(context, info);
                break;
            case STATUS_COMPLETED:
                onCompleted(context, info, response);
                break;
            case STATUS_ERROR:
                onError(context, info, response, (Exception) intent.getSerializableExtra(EXTRA_ERROR));
                break;
            case STATUS_CANCELLED:
                onCancelled(context, info);
                break;
            default:
                break;
        }
    }

    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
    }

    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
    }

    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }
}
