/*
 * Turns an invitation action into a confirmation dialog exposed as an Observable.
 */
package com.syvavia.internetwork.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.syvavia.internetwork.command.InvitationAction;

import io.reactivex.Observable;

public final class InterNetwork {

    private InterNetwork() {
    }

    /** Emits once the user confirms the action in a dialog. */
    public static Observable<InvitationAction> onInvitationActionClick(Context context, FragmentManager fragmentManager, InvitationAction action) {
        // Builds and shows a new dialog on each subscription, so subscribe on the main thread.
        return Observable.create(emitter -> {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(action.getActionText())
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        // OK emits the action and completes; Cancel or dismissing the dialog only
                        // completes, so subscribers see zero or one item.
                        emitter.onNext(action);
                        emitter.onComplete();
                    })
                    .setNegativeButton(android.R.string.cancel, (d, w) -> emitter.onComplete())
                    .setOnCancelListener(d -> emitter.onComplete())
                    .show();
            // Disposing the subscription dismisses the dialog, so it does not outlive its
            // subscriber.
            emitter.setCancellable(dialog::dismiss);
        });
    }
}
