package com.syvavia.Thread;

import android.content.Context;

import com.syvavia.Collections.ArchivedThreadCollection;
import com.syvavia.Group.Threads.WorkspaceTopicAdapter;

import io.realm.Realm;

/** One row per archived thread, as on the workspace's topics page. */
public class ArchivedThreadAdapter extends WorkspaceTopicAdapter {

    public ArchivedThreadAdapter(Context context, Realm realm, ArchivedThreadCollection collection) {
        super(context, collection);
    }
}
