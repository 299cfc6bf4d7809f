/*
 * Shows a ThreadCollection's topics in a ListView. The constructor registers on the collection's
 * itemsUpdated bus, and each update refreshes the cached count and notifies the list. Each row
 * looks up the topic's starter in Realm, then binds the avatar, the name and a horizontal strip of
 * the last image messages. Owners call cleanUp to stop receiving updates.
 */
package com.syvavia.Group.Threads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Collections.ThreadCollection;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.UserDB;
import com.syvavia.eko.R;
import com.syvavia.feature.authorized.avatar.view.AvatarView;

import io.realm.RealmList;

/** A workspace's topics: the starter's avatar (a tap goes to the listener), the name and the latest images; follows the collection until cleanUp. */
public class WorkspaceTopicAdapter extends WorkspaceThreadListviewAdapter {
    private final Context context;
    private final ThreadCollection collection;
    /** The count the list was last told: the stored topics change on another thread before the list hears of it. */
    private int count;

    public WorkspaceTopicAdapter(Context context, ThreadCollection collection) {
        this.context = context;
        this.collection = collection;
        // Seeds the count so the first layout matches the collection.
        count = collection.threadCount();
        collection.itemsUpdated.register(this);
    }

    /**
     * The Boolean's value is ignored; any update refreshes the list.
     */
    public void onEventMainThread(Boolean updated) {
        count = collection.threadCount();
        notifyDataSetChanged();
    }

    public void cleanUp() {
        collection.itemsUpdated.unregister(this);
    }

    @Override
    public int getCount() {
        // Taking the smaller value never reports rows the collection no longer has, so a cached 10
        // with 8 stored gives 8. New rows show only after the next update.
        return Math.min(count, collection.threadCount());
    }

    @Override
    public ThreadDB getItem(int position) {
        // Reads the collection live by index, not from a snapshot.
        return collection.threadForIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below, including the click listener, is rebound for
        // each position.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_workspace_topic, parent, false);
        ThreadDB thread = getItem(position);
        // A starter who is not stored passes null to withContact.
        UserDB starter = RealmLogger.getInstance().where(UserDB.class).equalTo("_id", thread.getUid()).findFirst();
        AvatarView avatar = row.findViewById(R.id.topic_avatar);
        avatar.oval().withContact(starter);
        avatar.setOnClickListener(v -> {
            if (avatarClickListener != null) {
                avatarClickListener.onAvatarClick(thread.getUid());
            }
        });
        ((TextView) row.findViewById(R.id.topic_name)).setText(thread.getName());
        RecyclerView images = row.findViewById(R.id.topic_images);
        // A new layout manager and image adapter are set on every bind, recycled rows included.
        images.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        images.setAdapter(new ThreadImageRecyclerviewAdapter(context,
                thread.getLastImageMessages() == null ? new RealmList<>() : thread.getLastImageMessages()));
        return row;
    }
}
