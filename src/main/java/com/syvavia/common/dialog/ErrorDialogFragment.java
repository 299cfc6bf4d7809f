/*
 * Shows an error alert with a single OK button and signals the acknowledgement through an RxJava 2
 * Completable. The Builder stores title, text and a cancelable flag in a Bundle used as fragment
 * arguments. onBuildDialog reads them with defaults of a generic error title, empty text and
 * cancelable true. The flag also decides whether an outside touch cancels the dialog, and the OK
 * button is tinted once shown.
 */
package com.syvavia.common.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.util.Colors;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

public class ErrorDialogFragment extends SimpleEkoDialogFragment {

	public static final String TAG = ErrorDialogFragment.class.getName();

	private static final String EXTRA_TITLE = Intent.EXTRA_TITLE;
	private static final String EXTRA_TEXT = Intent.EXTRA_TEXT;
	/**
	 * The key is the class name with "cancelable" appended, kept apart from the Intent keys used
	 * for title and text.
	 */
	private static final String EXTRA_CANCELABLE = ErrorDialogFragment.class.getName() + "cancelable";

	/**
	 * Only the OK click completes it; a cancel or a dismissal leaves it uncompleted, so
	 * toCompletable() then gives no signal.
	 */
	private final CompletableSubject confirmationCompletable = CompletableSubject.create();

	@Override
	protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
		Bundle arguments = getArguments();
		CharSequence title = arguments.getCharSequence(EXTRA_TITLE, getString(R.string.general_error));
		CharSequence text = arguments.getCharSequence(EXTRA_TEXT, "");
		// Defaults to true when the Builder never called setCancelable.
		boolean cancelable = arguments.getBoolean(EXTRA_CANCELABLE, true);

		builder.setTitle(title)
				.setMessage(text)
				.setCancelable(cancelable)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirmationCompletable.onComplete();
					}
				});
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Applies the same flag to outside touches; with no arguments the dialog keeps its
		// default.
		if (getArguments() != null) {
			boolean cancelable = getArguments().getBoolean(EXTRA_CANCELABLE, true);
			getDialog().setCanceledOnTouchOutside(cancelable);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void onPrepareDialog(final AlertDialog alertDialog) {
		super.onPrepareDialog(alertDialog);

		// The OK button is looked up in the show listener, after the dialog has been shown, and
		// gets the app's action color.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(final DialogInterface dialog) {
				Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

				button.setTextColor(Colors.INSTANCE.action());
			}
		});
	}

	public ErrorDialogFragment show(FragmentManager manager) {
		show(manager, TAG);
		return this;
	}

	/**
	 * Uses commitAllowingStateLoss so showing after the host saved its state does not throw; the
	 * transaction may then be lost if state is restored.
	 */
	public ErrorDialogFragment showWithCommitAllowingStateLoss(FragmentManager manager) {
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		fragmentTransaction.add(this, TAG);
		fragmentTransaction.commitAllowingStateLoss();
		return this;
	}

	public Completable toCompletable() {
		return confirmationCompletable;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		private Bundle bundle;

		private Builder() {
			bundle = new Bundle();
		}

		private Builder putCharSequence(String key, CharSequence value) {
			bundle.putCharSequence(key, value);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			return putCharSequence(EXTRA_TITLE, title);
		}

		public Builder setText(CharSequence text) {
			return putCharSequence(EXTRA_TEXT, text);
		}

		public Builder setCancelable(boolean cancelable) {
			bundle.putBoolean(EXTRA_CANCELABLE, cancelable);
			return this;
		}

		public ErrorDialogFragment build() {
			ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
			errorDialogFragment.setArguments(bundle);
			return errorDialogFragment;
		}
	}
}
