/*
 * Shows an edit box prefilled with the "com.syvavia.eko.groupName" argument, plus Cancel and Save
 * buttons. Save checks the text, then passes the "com.syvavia.eko.groupId" argument and the new
 * name to the delegate before closing. Both values are read through requireArguments, which throws
 * if no arguments Bundle was set.
 */
package com.syvavia.Group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.syvavia.App.EkoDialogFragment;
import com.syvavia.eko.R;

/** Dialog for renaming a group; the group id and new name go to the delegate. */
public class ChangeGroupNameDialogFragment extends EkoDialogFragment {

    private ChangeGroupNameClickedListener delegate;

    public interface ChangeGroupNameClickedListener {
        void onGroupNameChangeClick(String id, String name);
    }

    public void setDelegate(ChangeGroupNameClickedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thread_edit_dialog, container, false);
        EditText name = view.findViewById(R.id.name);
        name.setText(requireArguments().getString("com.syvavia.eko.groupName"));
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
        Button save = view.findViewById(R.id.saveButton);
        save.setOnClickListener(v -> {
            // Text made only of whitespace counts as empty and keeps the dialog open with an
            // error. A valid name is passed on untrimmed, so "  Team " reaches the delegate with
            // its spaces.
            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                name.setError(getString(R.string.general_empty_error));
            } else {
                // With no delegate set, the dialog still closes and the name is dropped.
                if (delegate != null) {
                    delegate.onGroupNameChangeClick(requireArguments().getString("com.syvavia.eko.groupId"), name.getText().toString());
                }
                dismiss();
            }
        });
        return view;
    }
}
