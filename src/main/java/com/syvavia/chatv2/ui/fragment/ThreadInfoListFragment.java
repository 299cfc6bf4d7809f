/*
 * Shows a dialog listing all topics first, then the topics of a group, and reports the chosen row
 * to the parent MediaFragment. onCreateDialog creates the ThreadInfoListPresenter, which fills
 * this view through setupList, the title setters and updateList. TopicAdapter draws row 0 from
 * allTitle and each later row from collection. It asks the presenter to load more when the last
 * topic row is drawn.
 */
package com.syvavia.chatv2.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.syvavia.chatv2.collection.ThreadInfoCollection;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.presenter.ThreadInfoListPresenter;
import com.syvavia.chatv2.view.ThreadInfoListView;
import com.syvavia.eko.R;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/** Picks the topic whose media the media page shows: all topics first, then each topic with its count. */
public class ThreadInfoListFragment extends RxDialogFragment implements ThreadInfoListView {

    private static final String ARG_GROUP_ID = "group_id";
    private static final String ARG_THREAD_ID = "thread_id";
    private static final String ARG_MEDIA_TYPE = "media_type";
    private static final String ARG_GROUP_MEDIA_COUNT = "group_media_count";

    private final TopicAdapter adapter = new TopicAdapter();
    private ThreadInfoListPresenter presenter;
    private ThreadInfoCollection collection;
    private String allTitle = "";
    private String threadTitle;

    static ThreadInfoListFragment newInstance(String groupId, String currentThreadId, MediaType mediaType, int groupMediaCount) {
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        args.putString(ARG_THREAD_ID, currentThreadId);
        // Carries the media type's API key, not its enum name as MediaFragment's arguments do; the
        // presenter receives it as a string.
        args.putString(ARG_MEDIA_TYPE, mediaType.getApiKey());
        args.putInt(ARG_GROUP_MEDIA_COUNT, groupMediaCount);
        ThreadInfoListFragment fragment = new ThreadInfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        presenter = new ThreadInfoListPresenter(this, this);
        // Runs before the dialog is built, so a title that init sets at once is already in
        // threadTitle when setTitle reads it.
        presenter.init(args.getString(ARG_GROUP_ID), args.getString(ARG_THREAD_ID),
                args.getString(ARG_MEDIA_TYPE), args.getInt(ARG_GROUP_MEDIA_COUNT));
        // With a current topic but no title yet, a single space gives the dialog a title that
        // setThreadTitleText can replace later; for all topics, threadTitle is used as it is, even
        // if null. A click on row 0 reports null, meaning all topics; row n reports topic n - 1,
        // so row 3 picks collection.get(2). The parent must be a MediaFragment or the cast throws.
        return new AlertDialog.Builder(requireContext())
                .setTitle(threadTitle != null || args.getString(ARG_THREAD_ID) == null ? threadTitle : " ")
                .setAdapter(adapter, (dialog, which) -> {
                    ((MediaFragment) requireParentFragment()).onThreadPicked(args.getString(ARG_GROUP_ID),
                            which == 0 ? null : collection.get(which - 1).get_id());
                })
                .create();
    }

    @Override
    public void setupList(ThreadInfoCollection collection, MediaType mediaType) {
        // Stored for TopicAdapter; its rows appear once updateList notifies the adapter.
        this.collection = collection;
    }

    @Override
    public void setAllTitleText(int count) {
        allTitle = getString(R.string.media_all_topics, count);
    }

    @Override
    public void setThreadTitleText(String threadName, int count) {
        threadTitle = getString(R.string.media_topic, threadName, count);
        // Before the dialog exists, onCreateDialog reads threadTitle instead.
        if (getDialog() != null) {
            getDialog().setTitle(threadTitle);
        }
    }

    @Override
    public void updateList() {
        adapter.notifyDataSetChanged();
    }

    private class TopicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row 0 is always all topics, so 20 topics give 21 rows; before setupList only that
            // row exists.
            return collection == null ? 1 : collection.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
            // Drawing the last topic row asks the presenter for more, for example position 20 of
            // 21 rows; with no topics there is a single row and this never fires.
            if (position > 0 && position == getCount() - 1) {
                presenter.load();
            }
            if (position == 0) {
                row.setText(allTitle);
            } else {
                try {
                    // position - 1 maps the row to its topic index, skipping the all-topics row.
                    row.setText(getString(R.string.media_topic, collection.get(position - 1).getName(), collection.getMediaCount(position - 1)));
                } catch (Exception e) {
                    // If the name-and-count text cannot be built, the row falls back to the topic
                    // name alone.
                    row.setText(collection.get(position - 1).getName());
                }
            }
            return row;
        }
    }
}
