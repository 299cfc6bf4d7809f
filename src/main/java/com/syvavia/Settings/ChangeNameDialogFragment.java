/*
 * onBuildDialog stacks two text fields in a vertical layout, prefilled from the first stored
 * account's user. Save trims both and sends them as a UserUpdateRequest through EkoSpiceExecutor.
 * It notifies the listener on the server's reply, and a failure shows an error dialog instead. The
 * listener is read only when the reply comes, so setDelegate may still run after the dialog is
 * built.
 */
package com.syvavia.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.UserDB;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.UserUpdateRequest;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.realm.AccountDBGetter;

import java.util.HashMap;
import java.util.Map;

/** Edits the signed-in user's first and last name; after the server took them the delegate is told. */
public class ChangeNameDialogFragment extends SimpleEkoDialogFragment {

    public interface NameChangedListener {
        void nameChanged();
    }

    /**
     * May be null; the update is still sent, and only the notification is skipped.
     */
    private NameChangedListener delegate;

    public void setDelegate(NameChangedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
        AccountDB account = AccountDBGetter.with().first().get();
        // With no account or user the fields start empty, and Save still sends both names,
        // possibly empty.
        UserDB me = account == null ? null : account.getUser();
        LinearLayout fields = new LinearLayout(builder.getContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        EditText firstname = new EditText(builder.getContext());
        EditText lastname = new EditText(builder.getContext());
        if (me != null) {
            firstname.setText(me.getFirstname());
            lastname.setText(me.getLastname());
        }
        fields.addView(firstname);
        fields.addView(lastname);
        builder.setView(fields)
                .setPositiveButton(com.syvavia.eko.R.string.general_save, (dialog, which) -> {
                    // Both keys go on each Save, with blank fields sent as empty strings rather
                    // than left out.
                    Map<String, Object> request = new HashMap<>();
                    request.put("firstname", firstname.getText().toString().trim());
                    request.put("lastname", lastname.getText().toString().trim());
                    // Captured now because the error arrives after the dialog has closed. By then
                    // the fragment may be detached, and getParentFragmentManager would throw.
                    androidx.fragment.app.FragmentManager fm = getParentFragmentManager();
                    EkoSpiceExecutor.INSTANCE.execute(UserUpdateRequest.Companion.create().params(request))
                            .subscribe(new EkoSpiceBaseObserver<RxRpcCallback.Result>() {
                                @Override
                                public void onNext(RxRpcCallback.Result result) {
                                    if (delegate != null) delegate.nameChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The base observer's handling runs before the error dialog is
                                    // shown.
                                    super.onError(e);
                                    Dialogs.showError(fm, e.getMessage());
                                }
                            });
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
