package com.syvavia.feature.authorized.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.syvavia.App.RealmLogger;
import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.model.StickerDB;

import java.util.List;

/** Lists the stored stickers; the one tapped goes to the listener. */
public class StickerKeyboardDialogFragment extends SimpleEkoDialogFragment {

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
        List<StickerDB> stickers = RealmLogger.getInstance().copyFromRealm(RealmLogger.getInstance().where(StickerDB.class).findAll());
        CharSequence[] names = new CharSequence[stickers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = stickers.get(i).get_id();
        }
        builder.setItems(names, (dialog, which) -> {
            if (listener != null) listener.onStickerClick(stickers.get(which).getCategoryId(), stickers.get(which));
        });
    }
}
