/*
 * Binds each message of the given list to a gallery item showing the image whose id is the
 * message's data, and opens the topic at that message on tap. The RealmList is held as given, so
 * item count and positions follow it directly.
 */
package com.syvavia.chatv2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.MessageDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.GlideUtil;
import com.syvavia.eko.Utils.ImageUtil;
import com.syvavia.eko.intent.OpenThreadIntent;

import io.realm.RealmList;

/** A topic's preview images; tapping one opens the topic at that image's message. */
public class ThreadImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final RealmList<MessageDB> messages;
    private final String threadId;

    public ThreadImageRecyclerViewAdapter(Context context, RealmList<MessageDB> messages, String threadId) {
        this.context = context;
        this.messages = messages;
        this.threadId = threadId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_gallery_recylcerview_item, parent, false);
        // An anonymous holder is enough because the image view is looked up again on each bind.
        return new RecyclerView.ViewHolder(v) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.image_preview);
        GlideUtil.load(context, ImageUtil.getImageUrlFromId(messages.get(position).getData())).into(image);
        // Reads the message at the holder's current position at tap time, not the bound position,
        // so a shifted list still opens the tapped image's message.
        image.setOnClickListener(view -> context.startActivity(new OpenThreadIntent(context, true)
                .withId(threadId).withMessageId(messages.get(holder.getAdapterPosition()).get_id())));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
