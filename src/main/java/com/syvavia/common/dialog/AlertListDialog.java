/*
 * Shows a titled list of items in an alert dialog and reports the picked item through an Rx
 * observable. A Builder packs the title and the items, wrapped with Parceler, into the fragment
 * arguments, and onBuildDialog unpacks them when the dialog is built. A click pushes the item into
 * an AsyncSubject and completes it, and dismissal also completes it, so result() emits at most one
 * item and completes with nothing if the dialog closes without a pick.
 */
package com.syvavia.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.syvavia.App.SimpleEkoDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Host Alert Dialog with items
 */
public class AlertListDialog extends SimpleEkoDialogFragment {

	private static final String TAG = AlertListDialog.class.getName();

	private static final String EXTRA_TITLE = "com.ekocustom.cppc.intent.extra.title";
	private static final String EXTRA_ITEMS = "com.ekocustom.cppc.intent.extra.items";

	/**
	 * AsyncSubject hands its last value to subscribers only after completion, so a subscriber to
	 * result() gets the pick even if it subscribes after the click.
	 */
	private final AsyncSubject<ItemListData> selection = AsyncSubject.create();

	@Override
	protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater layoutInflater) {
		Bundle arguments = getArguments();
		CharSequence title = arguments.getCharSequence(EXTRA_TITLE, "");
		// The list was wrapped by Builder.build(); unwrapping restores the ItemListData entries in
		// the order they were added.
		ArrayList<ItemListData> itemList = Parcels.unwrap(arguments.getParcelable(EXTRA_ITEMS));
		final ItemListData[] items = itemList.toArray(new ItemListData[itemList.size()]);

		builder.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						// which is the clicked row index, and it matches the array index because
						// the array keeps the list order.
						selection.onNext(items[which]);
						selection.onCompleted();
					}
				});

	}

	public AlertListDialog show(FragmentManager fragmentManager) {
		show(fragmentManager, TAG);
		return this;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);
		// Completing here covers a back press or an outside touch; with no earlier onNext the
		// observable completes without a value.
		selection.onCompleted();
	}

	public Observable<ItemListData> result() {
		return selection.asObservable();
	}

	public static Builder builder() {
		return new Builder();
	}

	public static ItemListData createItem(int key, String data) {
		return new ItemListData(key, data);
	}

	@Parcel
	public static class ItemListData implements CharSequence {

		int key;
		String data;

		@ParcelConstructor
		private ItemListData(int key, String data) {
			this.key = key;
			this.data = data;
		}

		public int getKey() {
			return key;
		}

		public void setKey(int key) {
			this.key = key;
		}

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}

		@Override
		public int length() {
			return data.length();
		}

		@Override
		public char charAt(int i) {
			return data.charAt(i);
		}

		@Override
		public CharSequence subSequence(int i, int i1) {
			return data.subSequence(i, i1);
		}

		@Override
		public String toString() {
			return data;
		}
	}

	public static class Builder {

		private Bundle bundle = new Bundle();
		private ArrayList<ItemListData> items = new ArrayList<>();

		private Builder() {
		}

		public Builder setTitle(String title) {
			bundle.putCharSequence(EXTRA_TITLE, title);
			return this;
		}

		public Builder addItem(ItemListData item) {
			items.add(item);
			return this;
		}

		public Builder addItem(List<ItemListData> items) {
			this.items.addAll(items);
			return this;
		}

		public AlertListDialog build() {
			// Parceler wraps the list into a Parcelable so it can travel in the arguments Bundle
			// and be read back when the fragment is recreated.
			Parcelable parcelable = Parcels.wrap(items);
			bundle.putParcelable(EXTRA_ITEMS, parcelable);
			AlertListDialog dialog = new AlertListDialog();
			dialog.setArguments(bundle);
			return dialog;
		}
	}

}
