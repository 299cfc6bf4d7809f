/*
 * Handles the server's answer to a notification-level change. onNext saves the group object from
 * the result's first value in a Realm transaction, then dismisses the dialog it was given. The
 * superclass receives the fragment manager.
 */
package com.syvavia.Group;

import androidx.fragment.app.FragmentManager;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Stream.requests.RequestObserverWithErrorDialog;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;

import org.json.JSONObject;

/** Stores the group the server answers with its new notification level, then closes the dialog. */
public class NotificationSettingsLevelRequestObserver extends RequestObserverWithErrorDialog<RxRpcCallback.Result> {

    private final GroupNotificationDialogFragment dialog;

    public NotificationSettingsLevelRequestObserver(FragmentManager manager, GroupNotificationDialogFragment dialog) {
        super(manager);
        this.dialog = dialog;
    }

    @Override
    public void onNext(RxRpcCallback.Result result) {
        Object group = result.getResult1().orNull();
        // An answer without a JSON object still closes the dialog; nothing is stored.
        if (group instanceof JSONObject) {
            RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> Group.createOrUpdate(realm, (JSONObject) group));
        }
        // Allowing state loss lets the dismiss run even when the answer arrives after the activity
        // saved its state.
        dialog.dismissAllowingStateLoss();
    }
}
