package com.syvavia.Group.Threads;

import android.widget.BaseAdapter;

/** Rows of a workspace's threads; their avatar and image taps go to the listener. */
public abstract class WorkspaceThreadListviewAdapter extends BaseAdapter {

    public interface AvatarClickListener {
        void onAvatarClick(String id);
        void onImageClick(String url);
    }

    protected AvatarClickListener avatarClickListener;

    public void setAvatarClickListener(AvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }
}
