package com.syvavia.feature.authorized.sticker;

import com.syvavia.model.StickerDB;

/** The sticker keyboard's list; who picks from it hears which sticker of which category. */
public class StickerRecyclerAdapter {

    public interface OnStickerClickListener {
        void onStickerClick(String categoryId, StickerDB sticker);
    }
}
