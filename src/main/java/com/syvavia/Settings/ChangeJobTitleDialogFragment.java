/*
 * Builds an alert dialog around a single text field filled from the fragment arguments. Save
 * passes the trimmed text to whatever listener setDelegate stored, and Cancel only closes. No
 * request is sent from here, so storing the title is up to the listener.
 */
package com.syvavia.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.syvavia.App.SimpleEkoDialogFragment;

/** Edits the signed-in user's job title, prefilled from "com.syvavia.eko.job_title"; OK tells the delegate. */
public class ChangeJobTitleDialogFragment extends SimpleEkoDialogFragment {

    public interface ChangeJobTitleClickedListener {
        void changeJobTitle(String jobTitle);
    }

    /**
     * Still null if setDelegate was not called, in which case Save drops the input.
     */
    private ChangeJobTitleClickedListener delegate;

    public void setDelegate(ChangeJobTitleClickedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
        EditText jobTitle = new EditText(builder.getContext());
        // Missing arguments or a missing key leave the field empty.
        jobTitle.setText(getArguments() == null ? null : getArguments().getString("com.syvavia.eko.job_title"));
        builder.setView(jobTitle)
                .setPositiveButton(com.syvavia.eko.R.string.general_save, (dialog, which) -> {
                    if (delegate != null) delegate.changeJobTitle(jobTitle.getText().toString().trim());
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
