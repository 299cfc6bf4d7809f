/*
 * Shows up to three image tiles for a thread's non-deleted messages, loading each tile from the
 * message's data id and opening the thread at that message when the tile is tapped. The
 * constructor copies the kept messages into the adapter's own list. getItemCount caps how many of
 * them are shown, and onBindViewHolder reads them by position.
 */
package com.syvavia.Group.Threads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.Models.MessageDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.GlideUtil;
import com.syvavia.eko.Utils.ImageUtil;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.eko.views.RoundedSquareImageView;

import io.realm.RealmList;

public class ThreadImageRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Upper bound applied in getItemCount; with five kept messages, only the first three are
     * shown.
     */
    private static final int MAX_IMAGES_SIZE = 3;
    private RealmList<MessageDB> threadImages;

    public ThreadImageRecyclerviewAdapter(Context context, RealmList<MessageDB> messages) {
        this.context = context;
        // Builds a new list, so deleted messages are dropped once here and every position below
        // indexes only kept messages; for example, [a, deleted b, c] becomes [a, c].
        this.threadImages = new RealmList<>();
        for (MessageDB message: messages) {
            if (!message.isDeleted()) {
                this.threadImages.add(message);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same gallery layout, and viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_gallery_recylcerview_item, parent, false);
        return new GalleryHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryHolder) {
            GalleryHolder galleryHolder = (GalleryHolder) holder;
            // The message's data field is turned into an image URL, and the dark background colour
            // serves as both placeholder and error image.
            GlideUtil.load(context, ImageUtil.getImageUrlFromId(threadImages.get(position).getData()))
                    .fitCenter().error(context.getResources().getDrawable(R.color.app_dark_bg)).
                    placeholder(context.getResources().getDrawable(R.color.app_dark_bg)).into(galleryHolder.imageView);

            galleryHolder.imageView.setOnClickListener(view -> {
                // The position is read from the holder at click time rather than captured at bind
                // time, so it reflects the row's current place in the adapter.
                MessageDB message = threadImages.get(holder.getAdapterPosition());
                // Opens the message's thread and passes the message id along with the thread id.
                OpenThreadIntent intent = new OpenThreadIntent(context, true).withId(message.getTid()).withMessageId(message.get_id());
                context.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        // Returns the kept count limited to MAX_IMAGES_SIZE, or 0 without a list; 2 kept gives 2,
        // and 7 kept gives 3.
        return threadImages != null ? (threadImages.size() <= MAX_IMAGES_SIZE ? threadImages.size() : MAX_IMAGES_SIZE) : 0;
    }

    class GalleryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_preview) RoundedSquareImageView imageView;

        public GalleryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
