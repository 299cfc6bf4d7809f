/*
 * Builds an edit dialog whose title and prefilled text come from the arguments written by create,
 * and publishes the result through a subject. OK emits the text and then completes; Cancel
 * completes with no value. A caller must subscribe through asObservable before a button is
 * pressed, because a PublishSubject does not replay earlier values.
 */
package com.syvavia.App;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import rx.Observable;
import rx.subjects.PublishSubject;

/** Edits one profile field: titled with the field's name, prefilled with its value; OK emits the new text. */
public class DynamicFieldDialogFrafment extends SimpleEkoDialogFragment {

  private static final String EXTRA_KEY = "com.ekocustom.cppc.intent.extra.key";
  private static final String EXTRA_VALUE = "com.ekocustom.cppc.intent.extra.value";

  /**
   * A field of this instance, so a fragment recreated by the system gets a new subject that
   * earlier subscribers never see.
   */
  private final PublishSubject<String> value = PublishSubject.create();

  public static DynamicFieldDialogFrafment create(String key, String value) {
    Bundle arguments = new Bundle();
    arguments.putString(EXTRA_KEY, key);
    arguments.putString(EXTRA_VALUE, value);
    DynamicFieldDialogFrafment fragment = new DynamicFieldDialogFrafment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
    Bundle arguments = getArguments();
    EditText editText = new EditText(builder.getContext());
    // A null value leaves the field empty.
    editText.setText(arguments.getString(EXTRA_VALUE));
    builder.setTitle(arguments.getString(EXTRA_KEY))
        .setView(editText)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          value.onNext(editText.getText().toString());
          value.onCompleted();
        })
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> value.onCompleted());
  }

  public Observable<String> asObservable() {
    return value.asObservable();
  }
}
