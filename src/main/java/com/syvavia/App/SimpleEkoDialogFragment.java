/*
 * Turns the abstract onBuildDialog into an AlertDialog. onCreateDialog makes a builder on the
 * fragment's context, lets the subclass fill it, creates the dialog, then offers it to
 * onPrepareDialog before returning it.
 */
package com.syvavia.App;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A dialog fragment whose dialog is an AlertDialog that the subclass describes on a builder. */
public abstract class SimpleEkoDialogFragment extends DialogFragment {

  protected abstract void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater);

  protected void onPrepareDialog(AlertDialog alertDialog) {
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    // The inflater comes from the builder's context, so inflated views take the dialog's theme.
    onBuildDialog(savedInstanceState, builder, LayoutInflater.from(builder.getContext()));
    AlertDialog dialog = builder.create();
    // Runs after create and before the dialog is shown.
    onPrepareDialog(dialog);
    return dialog;
  }
}
