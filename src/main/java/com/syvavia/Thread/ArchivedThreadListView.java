package com.syvavia.Thread;

import android.content.Context;
import android.util.AttributeSet;

import com.syvavia.Group.Threads.WorkspaceListView;

/** The list of a workspace's archived threads. */
public class ArchivedThreadListView extends WorkspaceListView {

    public ArchivedThreadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
