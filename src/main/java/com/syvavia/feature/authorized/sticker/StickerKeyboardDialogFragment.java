/*
 * Builder.build hands the click listener to the new fragment, and show adds it with the class name
 * as tag. onBuildDialog fills a stickers list and a parallel adapter of sticker ids from Realm,
 * wires taps to the listener by position, then asks the server for sticker.list. A JSON array
 * reply is saved into Realm and both lists are refilled. The click handler and every refill share
 * the two lists, so position which in the adapter keeps pointing at the same sticker.
 */
package com.syvavia.feature.authorized.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.syvavia.App.RealmLogger;
import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.model.StickerDB;
import com.syvavia.network.request.EkoSpiceExecutor;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import timber.log.Timber;

/** Lists the stored stickers, brought up to date from the server when it opens; the one tapped goes to the listener. */
public class StickerKeyboardDialogFragment extends SimpleEkoDialogFragment {

    /**
     * Set only by Builder.build; taps do nothing while it is null.
     */
    private StickerRecyclerAdapter.OnStickerClickListener listener;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public StickerKeyboardDialogFragment build(StickerRecyclerAdapter.OnStickerClickListener listener) {
            StickerKeyboardDialogFragment fragment = new StickerKeyboardDialogFragment();
            fragment.listener = listener;
            return fragment;
        }
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, StickerKeyboardDialogFragment.class.getName());
    }

    @Override
    protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
        List<StickerDB> stickers = new ArrayList<>();
        ArrayAdapter<String> names = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list(stickers, names);
        builder.setAdapter(names, (dialog, which) -> {
            // which is the adapter position; list() fills both collections in the same order, so
            // the same index picks the sticker.
            if (listener != null) listener.onStickerClick(stickers.get(which).getCategoryId(), stickers.get(which));
        });
        EkoSpiceExecutor.INSTANCE.execute(RPCAction.fromAction("sticker.list").toRequest())
                .subscribe(result -> {
                    // orNull gives null for an empty result, which fails the instanceof check and
                    // leaves the stored list as it is.
                    Object rows = result.getResult1().orNull();
                    if (rows instanceof JSONArray) {
                        try (Realm realm = RealmLogger.getInstance()) {
                            // Rows whose primary key exists are updated and the others created, so
                            // fetching again adds no duplicates.
                            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(StickerDB.class, (JSONArray) rows));
                        }
                        list(stickers, names);
                    }
                }, Timber::e);
    }

    private static void list(List<StickerDB> stickers, ArrayAdapter<String> names) {
        try (Realm realm = RealmLogger.getInstance()) {
            stickers.clear();
            // copyFromRealm detaches the rows, so they stay readable after the try block closes
            // the Realm.
            stickers.addAll(realm.copyFromRealm(realm.where(StickerDB.class).findAll()));
        }
        // ArrayAdapter redraws on clear and add, so the open dialog shows the refreshed ids.
        names.clear();
        for (StickerDB sticker : stickers) {
            names.add(sticker.get_id());
        }
    }
}
