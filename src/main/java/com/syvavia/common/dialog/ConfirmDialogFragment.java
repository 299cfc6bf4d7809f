/*
 * Shows a confirm/cancel alert, optionally with a message and a list of items, and reports the
 * outcome through two Rx observables. The Builder stores every setting in a Bundle that becomes
 * the fragment arguments, and onBuildDialog reads them back, falling back to an empty title and
 * default button labels. Button clicks and dismissal feed an AsyncSubject of Boolean that is true
 * only for the confirm button, and an item click feeds a second AsyncSubject with its position and
 * label. onPrepareDialog tints both buttons once the dialog is shown.
 */
package com.syvavia.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.core.service.rxsocket.BackendErrorType;
import com.syvavia.eko.R;
import com.syvavia.util.Colors;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

public class ConfirmDialogFragment extends SimpleEkoDialogFragment {

	public static final String TAG = ConfirmDialogFragment.class.getName();

	private static final String EXTRA_TITLE = Intent.EXTRA_TITLE;
	private static final String EXTRA_TEXT = Intent.EXTRA_TEXT;
	private static final String EXTRA_ITEMS = "com.ekocustom.cppc.intent.extra.items";
	private static final String EXTRA_CONFIRM = "com.ekocustom.cppc.intent.extra.confirm";
	private static final String EXTRA_CANCEL = "com.ekocustom.cppc.intent.extra.cancel";
	private static final String EXTRA_CANCELABLE = "com.ekocustom.cppc.intent.extra.cancelable";

	/**
	 * Empty Bundle returned by getNonNullArguments when no arguments were set, so every lookup in
	 * onBuildDialog falls back to its default.
	 */
	private final Bundle NO_ARGUMENT = new Bundle();

	/**
	 * Late subscribers still get the value, because AsyncSubject replays its last value once it
	 * has completed.
	 */
	private final AsyncSubject<Item> itemClicked = AsyncSubject.create();
	private final AsyncSubject<Boolean> confirmation = AsyncSubject.create();

	@Override
	protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
		Bundle arguments = getNonNullArguments();

		CharSequence title = arguments.getCharSequence(EXTRA_TITLE, "");
		CharSequence text = arguments.getCharSequence(EXTRA_TEXT);
		CharSequence[] items = arguments.getCharSequenceArray(EXTRA_ITEMS);
		// Missing confirm or cancel labels fall back to the app's default strings; text and items
		// have no default and may be null.
		CharSequence confirm = arguments.getCharSequence(EXTRA_CONFIRM, getString(R.string.general_default_dialog_confirm));
		CharSequence cancel = arguments.getCharSequence(EXTRA_CANCEL, getString(R.string.general_default_dialog_cancel));

		builder.setTitle(title)
				.setMessage(text)
				.setItems(items, (dialog, which) -> {
					// items is null when the Builder never set them; the Item then carries only
					// the position with a null label.
					CharSequence item = items != null ? items[which] : null;
					itemClicked.onNext(new Item(which, item));
					itemClicked.onCompleted();
				})
				.setOnDismissListener(dialog -> {
					confirmation.onNext(false);
					confirmation.onCompleted();
				})
				.setPositiveButton(confirm, (dialog, which) -> {
					confirmation.onNext(true);
					confirmation.onCompleted();
				})
				.setNegativeButton(cancel, (dialog, which) -> {
					confirmation.onNext(false);
					confirmation.onCompleted();
				});

		// Applied only when the Builder set it, so otherwise the fragment keeps its inherited
		// cancelable setting.
		if (arguments.containsKey(EXTRA_CANCELABLE)) {
			setCancelable(arguments.getBoolean(EXTRA_CANCELABLE));
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The guard keeps a confirm or cancel answer from being followed by a false; a dismissal
		// with no button press, such as a back press, yields false.
		if (!confirmation.hasCompleted()) {
			confirmation.onNext(false);
			confirmation.onCompleted();
		}
	}

	private Bundle getNonNullArguments() {
		Bundle arguments = getArguments();
		return arguments == null ? NO_ARGUMENT : arguments;
	}

	@Override
	protected void onPrepareDialog(AlertDialog alertDialog) {
		super.onPrepareDialog(alertDialog);

		// Buttons are looked up in the show listener, after the dialog has been shown, and both
		// get the app's action color.
		alertDialog.setOnShowListener(dialog -> {
			int action = Colors.INSTANCE.action();
			Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

			positive.setTextColor(action);
			negative.setTextColor(action);
		});
	}

	public ConfirmDialogFragment show(FragmentManager manager) {
		show(manager, TAG);
		return this;
	}

	/**
	 * Uses commitAllowingStateLoss, so it does not throw if the host has already saved its state,
	 * at the cost that the transaction can be lost on restore.
	 */
	public ConfirmDialogFragment showWithCommitAllowingStateLoss(FragmentManager manager) {
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		fragmentTransaction.add(this, TAG);
		fragmentTransaction.commitAllowingStateLoss();
		return this;
	}

	public Observable<Item> itemClicked() {
		return itemClicked.asObservable();
	}

	public Observable<Boolean> result() {
		return confirmation.asObservable();
	}

	/**
	 * Passes only true through, so subscribers get one emission on confirm and a bare completion
	 * on cancel or dismissal.
	 */
	public Observable<Boolean> confirm() {
		return result().filter(new Func1<Boolean, Boolean>() {
			@Override
			public Boolean call(Boolean aBoolean) {
				return aBoolean;
			}
		});
	}

	/**
	 * Fills title, text and both button labels from the resource ids of the error type; the caller
	 * can still change the Builder before build().
	 */
	public static ConfirmDialogFragment.Builder fromBackendErrorType(Context context, BackendErrorType errorType) {
		return new ConfirmDialogFragment.Builder()
				.setTitle(context.getString(errorType.getTitle()))
				.setText(context.getString(errorType.getDescription()))
				.setConfirmText(context.getString(errorType.getPositiveButtonTitle()))
				.setCancelText(context.getString(errorType.getNegativeButtonTitle()));
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		private Bundle bundle = new Bundle();

		private Builder() {
		}

		private Builder putCharSequence(String key, CharSequence value) {
			bundle.putCharSequence(key, value);
			return this;
		}

		private Builder putBoolean(String key, boolean value) {
			bundle.putBoolean(key, value);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			return putCharSequence(EXTRA_TITLE, title);
		}

		public Builder setText(CharSequence text) {
			return putCharSequence(EXTRA_TEXT, text);
		}

		public Builder setItems(CharSequence[] items) {
			bundle.putCharSequenceArray(EXTRA_ITEMS, items);
			return this;
		}

		public Builder setConfirmText(CharSequence confirm) {
			return putCharSequence(EXTRA_CONFIRM, confirm);
		}

		public Builder setCancelText(CharSequence cancel) {
			return putCharSequence(EXTRA_CANCEL, cancel);
		}

		public Builder setCancelable(boolean cancelable) {
			return putBoolean(EXTRA_CANCELABLE, cancelable);
		}

		public ConfirmDialogFragment build() {
			ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
			confirmDialogFragment.setArguments(bundle);
			return confirmDialogFragment;
		}
	}

	/**
	 * position is the clicked row index; item is its label, or null when no item array was set.
	 */
	public static class Item {

		private final int position;
		private final CharSequence item;

		private Item(int position, CharSequence item) {
			this.position = position;
			this.item = item;
		}

		public int getPosition() {
			return position;
		}

		public CharSequence getItem() {
			return item;
		}
	}
}
