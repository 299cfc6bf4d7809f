/*
 * Shows one page of media messages for a group, optionally narrowed to one topic. onViewCreated
 * wires the views and creates a MediaPresenter for the header. It then creates a group-wide
 * MediaList. Each later setupMediaListView call replaces currentList with a new MediaList, whose
 * ThreadMediaPresenter loads by group or by thread. All lists share one mediaMessages buffer,
 * which MediaAdapter reads, and callbacks from any list other than currentList are dropped, so an
 * older load cannot overwrite a newer one. The topic picker dialog reports back through
 * onThreadPicked to the OnThreadChangeListener set by the host.
 */
package com.syvavia.chatv2.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.Models.MessageDB;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.presenter.MediaPresenter;
import com.syvavia.chatv2.presenter.ThreadMediaPresenter;
import com.syvavia.chatv2.ui.customview.MediaEmptyView;
import com.syvavia.chatv2.view.MediaView;
import com.syvavia.chatv2.view.ThreadMediaView;
import com.syvavia.eko.R;
import com.syvavia.rxlifecycle.extension.ViewKt;

import java.util.ArrayList;
import java.util.List;

/** One page of the media browser: a group's media of one type, or one topic's, with its count; none shows the empty view. */
public class MediaFragment extends EkoFragmentV2 implements MediaView {

    private static final String ARG_GROUP_ID = "group_id";
    /**
     * Holds MediaType.name(), and onViewCreated reads it back with MediaType.valueOf; a string
     * that is not a constant name would throw there.
     */
    private static final String ARG_MEDIA_TYPE = "media_type";

    /**
     * Told by onThreadPicked what was chosen in the picker: onThreadChange with the topic id, or
     * onAllThreadSelect with the group id when all topics was chosen.
     */
    public interface OnThreadChangeListener {
        void onThreadChange(String threadId);

        void onAllThreadSelect(String groupId);
    }

    private MediaPresenter presenter;
    private OnThreadChangeListener onThreadChangeListener;
    private TextView threadSelector;
    private RecyclerView mediaList;
    private MediaEmptyView emptyView;
    /**
     * Shared by every MediaList and read by MediaAdapter; only the current list's updateView
     * refills it.
     */
    private final List<MessageDB> mediaMessages = new ArrayList<>();
    /**
     * Set by setThreadName and read by setThreadMediaCount, so the name must arrive first or the
     * title is formatted with null.
     */
    private String threadName;
    private MediaList currentList;

    public static MediaFragment newInstance(String groupId, MediaType mediaType) {
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        args.putString(ARG_MEDIA_TYPE, mediaType.name());
        MediaFragment fragment = new MediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnThreadChangeListener(OnThreadChangeListener listener) {
        this.onThreadChangeListener = listener;
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_media;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        threadSelector = view.findViewById(R.id.media_thread_selector);
        // The lambda reads the presenter field at click time, so assigning it further down works;
        // clicks are dispatched on the main thread only after this method returns.
        threadSelector.setOnClickListener(v -> presenter.onThreadSelectorClick());
        mediaList = view.findViewById(R.id.media_list);
        mediaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows nothing until the current list's first updateView fills mediaMessages.
        mediaList.setAdapter(new MediaAdapter());
        emptyView = view.findViewById(R.id.media_empty);
        emptyView.setEmptyStage(MediaType.valueOf(requireArguments().getString(ARG_MEDIA_TYPE)));
        presenter = new MediaPresenter(this, this);
        String groupId = requireArguments().getString(ARG_GROUP_ID);
        presenter.init(groupId, MediaType.valueOf(requireArguments().getString(ARG_MEDIA_TYPE)));
        // mediaList must already be set here, because MediaList's field initializer takes its
        // lifecycle from it; the first list covers the whole group, with threadId null.
        setupMediaListView(groupId, null, MediaType.valueOf(requireArguments().getString(ARG_MEDIA_TYPE)));
    }

    public void onThreadSelected(String threadId) {
        presenter.onThreadSelected(threadId);
    }

    public void onGroupSelected(String groupId) {
        presenter.onGroupSelected(groupId);
    }

    @Override
    public void setupMediaListView(String groupId, String threadId, MediaType mediaType) {
        // Each call makes a fresh list, and the previous list's later callbacks fail the
        // currentList checks and are dropped.
        currentList = new MediaList();
        currentList.presenter.init(groupId, threadId, mediaType);
        // A null threadId means the whole group, as in the first call from onViewCreated.
        if (threadId == null) {
            currentList.presenter.getByGroup();
        } else {
            currentList.presenter.getByThread();
        }
    }

    @Override
    public void presentThreadInfoList(String groupId, MediaType mediaType, String currentThreadId, int groupMediaCount) {
        // The dialog is shown on the child fragment manager, so it can reach this fragment through
        // requireParentFragment when a row is picked.
        ThreadInfoListFragment.newInstance(groupId, currentThreadId, mediaType, groupMediaCount)
                .show(getChildFragmentManager(), ThreadInfoListFragment.class.getSimpleName());
    }

    /** From the topic picker: a topic, or null for all topics. */
    void onThreadPicked(String groupId, String threadId) {
        // With no listener the pick is dropped; the host must call setOnThreadChangeListener for
        // picks to have any effect.
        if (onThreadChangeListener == null) {
            return;
        }
        if (threadId == null) {
            onThreadChangeListener.onAllThreadSelect(groupId);
        } else {
            onThreadChangeListener.onThreadChange(threadId);
        }
    }

    @Override
    public void setGroupMediaCount(int count) {
        // Shows the group-wide count in the selector; setThreadMediaCount overwrites the same text
        // when a topic is shown.
        threadSelector.setText(getString(R.string.media_all_topics, count));
    }

    @Override
    public void setThreadName(String name) {
        threadName = name;
    }

    @Override
    public void setThreadMediaCount(int count) {
        threadSelector.setText(getString(R.string.media_topic, threadName, count));
    }

    /** The media of the group or topic last selected; a list replaced by a newer selection shows nothing more. */
    private class MediaList implements ThreadMediaView {

        /**
         * Built with each MediaList, tying its work to mediaList's lifecycle; mediaList must be
         * non-null by then.
         */
        private final ThreadMediaPresenter presenter = new ThreadMediaPresenter(this, ViewKt.lifecycleProviderFromView(mediaList));

        @Override
        public void showLoadingStage(boolean loading) {
            // getView() is null once the fragment's view is gone, so a late loading callback does
            // nothing.
            if (this == currentList && getView() != null) {
                getView().findViewById(R.id.media_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void updateView(List<MessageDB> messages) {
            // A list that a newer setupMediaListView call has replaced returns here, so its
            // results never mix into mediaMessages.
            if (this != currentList) {
                return;
            }
            // The shared buffer is cleared and refilled in place, because MediaAdapter reads this
            // same list object.
            mediaMessages.clear();
            mediaMessages.addAll(messages);
            mediaList.getAdapter().notifyDataSetChanged();
            // The empty view shows only when this load returned no messages, for example for an
            // empty topic.
            emptyView.show(messages.isEmpty());
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mediaMessages.get(position).getData());
            // Each bound position is reported to the current list's presenter through
            // calculatePage.
            currentList.presenter.calculatePage(position);
        }

        @Override
        public int getItemCount() {
            return mediaMessages.size();
        }
    }
}
