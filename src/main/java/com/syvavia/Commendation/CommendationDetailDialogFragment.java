/*
 * Shows one commendation by id. startInstance passes the id in the arguments and shows the
 * fragment under its class name as the tag. onCreateDialog reads the commendation and its giver
 * from Realm and copies the name and message into the builder, and the Realm closes before the
 * dialog is returned.
 */
package com.syvavia.Commendation;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.CommendationDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;

import io.realm.Realm;

/** One commendation: the giver's name over the message. */
public class CommendationDetailDialogFragment extends DialogFragment {

  private static final String ARG_ID = "com.syvavia.eko.COMMENDATION_ID";

  public static void startInstance(String commendationId, FragmentManager fm) {
    CommendationDetailDialogFragment fragment = new CommendationDetailDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_ID, commendationId);
    fragment.setArguments(args);
    fragment.show(fm, CommendationDetailDialogFragment.class.getName());
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    // try-with-resources closes the Realm, and only plain strings are passed to the builder, so
    // the dialog keeps no managed objects.
    try (Realm realm = RealmLogger.getInstance()) {
      CommendationDB commendation = realm.where(CommendationDB.class).equalTo("_id", getArguments().getString(ARG_ID)).findFirst();
      // An unknown id gives a dialog with just the OK button.
      if (commendation != null) {
        UserDB giver = realm.where(UserDB.class).equalTo("_id", commendation.getFrom()).findFirst();
        // A giver missing from the store leaves the title empty.
        builder.setTitle(giver == null ? "" : User.fullName(giver)).setMessage(commendation.getMessage());
      }
    }
    return builder.setPositiveButton(android.R.string.ok, null).create();
  }
}
