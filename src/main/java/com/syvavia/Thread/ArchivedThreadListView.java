package com.syvavia.Thread;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.syvavia.Group.Threads.WorkspaceListView;
import com.syvavia.Group.Threads.WorkspaceThreadListviewAdapter;

/** The list of a workspace's archived threads; its rows' avatar taps reach the list's delegate. */
public class ArchivedThreadListView extends WorkspaceListView {

    public ArchivedThreadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof WorkspaceThreadListviewAdapter) {
            ((WorkspaceThreadListviewAdapter) adapter).setAvatarClickListener(this);
        }
        super.setAdapter(adapter);
    }
}
