/*
 * Decides, from a group's live participants, what a call request on the group does. Group and
 * network are read synchronously on the calling thread; the participant list then arrives
 * asynchronously and is handled on the main thread. The subscription is bound to the activity's
 * DESTROY event, so no join or dialog happens once the activity is destroyed.
 */
package com.syvavia.voip_.dialog;

import androidx.appcompat.app.AlertDialog;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.NetworkDB;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.domain.account.AccountNetworkObjectUC;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.realm.NetworkDBGetter;
import com.syvavia.voip_.adapter.DialogSelectTypeCallAdapter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/** The call a group's screen offers: it joins the group's call under way, else asks which kind of call to place. */
public final class CallTypeDialog {

    private CallTypeDialog() {
    }

    public static void offer(BaseActivity activity, String groupId) {
        GroupDB group = GroupDBGetter.with()._idEqualTo(groupId).get();
        // An unknown group id ends here with no feedback to the user.
        if (group == null) {
            return;
        }
        // Resolved eagerly from the first stored NetworkDB; only the picker path passes it on.
        NetworkDB network = new AccountNetworkObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl()))
                .execute(NetworkDBGetter.with().first());
        // An empty stream becomes an empty list, so it leads to the picker rather than to nothing;
        // a stream error is only logged through Timber.
        EkoVoip.getActiveParticipants(groupId)
                .defaultIfEmpty(Collections.<String>emptyList())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<List<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(participants -> {
                    if (!participants.isEmpty()) {
                        EkoVoip.join(groupId, false, true);
                        return;
                    }
                    DialogSelectTypeCallAdapter adapter = new DialogSelectTypeCallAdapter(activity, group, network);
                    // With a null listener the dialog does not react to item taps, so closing it
                    // rests on the adapter's select listener; that is set after show() because it
                    // needs the dialog to dismiss.
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.profile_call).setAdapter(adapter, null).show();
                    adapter.setOnSelectListener(dialog::dismiss);
                }, Timber::e);
    }
}
