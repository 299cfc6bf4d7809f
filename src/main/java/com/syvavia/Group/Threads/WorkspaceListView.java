/*
 * Thread list for a workspace screen, with a header holding the cover photo and a row of link
 * tiles, and a footer showing load state. onFinishInflate builds the header and footer and wires
 * item clicks, scroll-offset reporting and bottom-of-list detection; the later setters rely on the
 * views it creates. Events go to two optional listeners, a GroupActivityDelegate and a
 * ThreadListFragmentDelegate, each null-checked, with some events sent to both and some to only
 * one. The adapter is attached through setWorkSpaceListViewAdapter, which also routes row avatar
 * and image clicks back here.
 */
package com.syvavia.Group.Threads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.ThreadDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.CoverPhotos;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.eko.views.ObservableScrollable;
import com.syvavia.eko.views.OnScrollChangedCallback;
import com.syvavia.integration.IntegrationApi;
import com.syvavia.integration.IntegrationPoint;
import com.syvavia.integration.IntegrationPointComponent;
import com.syvavia.integration.IntegrationPointIntent;
import com.syvavia.util.Colors;
import com.google.common.collect.Lists;

import java.util.List;

public class WorkspaceListView extends ListView implements WorkspaceThreadListviewAdapter.AvatarClickListener, ObservableScrollable {
    private static final String TAG = WorkspaceListView.class.getSimpleName();

    TextView footerText;
    ProgressBar spinner;
    ImageView coverPhoto;
    View header;
    View footer;
    TextView teamMemberCount;
    TextView teamMediaCount;
    /**
     * Optional listener for list events; every use is null-checked, so it may be left unset.
     */
    ThreadListFragmentDelegate threadListDelegate;
    GroupActivityDelegate delegate;
    LinearLayout workspaceLinkContainer;
    View teamMemberContainer;
    View teamMediaContainer;

    /**
     * Receives the header scroll offset computed in onScroll; nothing is reported while it is
     * null.
     */
    private OnScrollChangedCallback onScrollChangedListener;

    private String id;

    public interface ThreadListFragmentDelegate {
        void didScrollListToBottom();
        void didClickThread(String eid);
        void didClickAvatar(String eid);
        void didClickImage(String url);
    }
    /**
     * Covers the same events as the list delegate plus cover-photo and workspace-link callbacks.
     */
    public interface GroupActivityDelegate {
        void didScrollListToBottom();
        void didClickThread(String eid);
        void didClickAvatar(String eid);
        void didClickImage(String url);
        void didLoadCoverPhoto(int color);

        void didClickTeamMembers();
        void didClickTeamMedia();
    }
    @Override
    public void onAvatarClick(String eid) {
        // Avatar clicks go only to the list delegate, never to the group delegate.
        if (threadListDelegate != null) {
            threadListDelegate.didClickAvatar(eid);
        }
    }
    @Override
    public void onImageClick(String url) {

        // Image clicks reach both delegates when set, the group delegate first.
        if (delegate != null) {
            delegate.didClickImage(url);
        }
        if (threadListDelegate != null) {
            threadListDelegate.didClickImage(url);
        }
    }

    public void setCoverPhotoHeight(int height){
        // The existing layout params are changed in place, so requestLayout is needed for the new
        // height to apply; coverPhoto exists only after onFinishInflate has run.
        coverPhoto.getLayoutParams().height = height;
        requestLayout();
    }

    public WorkspaceListView(Context context) {super(context);}
    public WorkspaceListView(Context context, AttributeSet attrs) {super(context, attrs);}
    public WorkspaceListView(Context context, AttributeSet attrs,
                             int defStyleAttr) {super(context, attrs, defStyleAttr);}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflated without attaching, so the list can add it as its own footer later.
        footer = inflater.inflate(R.layout.footer_group, this, false);
        footerText = (TextView) footer.findViewById(R.id.footerText);
        spinner = (ProgressBar) footer.findViewById(com.ekocustom.cppc.R.id.progressBar);

        header = inflater.inflate(R.layout.header_group, this, false);
        workspaceLinkContainer = (LinearLayout) header.findViewById(R.id.workspace_link_container);
        coverPhoto = header.findViewById(R.id.coverPhoto);
        // Tiles are collected first and then added to the container in list order: members, media,
        // then each integration link.
        List<View> linkViews = Lists.newArrayList();
        teamMemberContainer = inflater.inflate(R.layout.view_workspace_link, workspaceLinkContainer, false);
        teamMemberContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delegate != null) {
                    delegate.didClickTeamMembers();
                }
            }
        });
        teamMemberCount = (TextView) teamMemberContainer.findViewById(R.id.view_workspace_link_textview);
        linkViews.add(teamMemberContainer);

        teamMediaContainer = inflater.inflate(R.layout.view_workspace_link, workspaceLinkContainer, false);
        teamMediaContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delegate != null) {
                    delegate.didClickTeamMedia();
                }
            }
        });

        teamMediaCount = (TextView) teamMediaContainer.findViewById(R.id.view_workspace_link_textview);
        linkViews.add(teamMediaContainer);

        // Each integration point registered for the workspace link slot gets a tile with the
        // component's title, and tapping that tile runs the intent's own click action.
        List<IntegrationPointIntent> intents = IntegrationApi.get()
                .registerViewIntegrationPoint(IntegrationPoint.LINK_WORKSPACE, workspaceLinkContainer);
        for (final IntegrationPointIntent intent : intents) {
            final IntegrationPointComponent component = intent.getComponent();
            ViewGroup containerView = (ViewGroup)inflater.inflate(R.layout.view_workspace_link, workspaceLinkContainer, false);
            TextView textView = containerView.findViewById(R.id.view_workspace_link_textview);
            // orNull yields null when the title is absent, leaving the tile without text.
            textView.setText((CharSequence) component.getTitle().orNull());
            linkViews.add(containerView);

            containerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.callOnClick();
                }
            });
        }

        for (View linkView : linkViews) {
            workspaceLinkContainer.addView(linkView);
        }

        // Added with isSelectable false, so taps on the footer row do not reach the item click
        // listener below.
        addFooterView(footer, null, false);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (threadListDelegate != null) {
                    // The adapter item is cast to ThreadDB; a null item or a thread without an id
                    // is ignored.
                    ThreadDB thread = (ThreadDB) parent.getAdapter().getItem(position);

                    if (thread == null) {
                        return;
                    }
                    String eid = thread.get_id();

                    if (eid == null) {
                        return;
                    }
                    threadListDelegate.didClickThread(eid);
                }
            }
        });

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state, such as starting a drag or fling, hides the soft
                // keyboard.
                Utilities.hideKeyboard(WorkspaceListView.this);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollChangedListener != null) {
                    // Reports how far the header has scrolled: 0 with no children, the full header
                    // height once another view is at the top, otherwise the header's negated top;
                    // for example, a header top at -120 px reports 120.
                    View topView = view.getChildAt(0);

                    if (topView == null) {
                        onScrollChangedListener.onScroll(0);
                    }
                    else if (topView != header) {
                        onScrollChangedListener.onScroll(header.getHeight());
                    }
                    else {
                        onScrollChangedListener.onScroll(-topView.getTop());
                    }
                }

                // The bottom is reached when the visible range ends at the total, e.g. 10 + 5 ==
                // 15 items; this check runs on every scroll callback while that holds, notifying
                // both delegates each time.
                if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (delegate != null) {
                        delegate.didScrollListToBottom();
                    }
                    if (threadListDelegate != null) {
                        threadListDelegate.didScrollListToBottom();
                    }
                }
            }

        });

    }

    public View getHeader() {
        return header;
    }

    public void setCoverPhoto(String url) {
        CoverPhotos.loadCover(url, coverPhoto);

        // TextUtils.isEmpty treats null and an empty string alike; with no cover URL, the group
        // delegate is given the theme colour instead.
        if (TextUtils.isEmpty(url) && delegate != null) {
            delegate.didLoadCoverPhoto(Colors.INSTANCE.theme());
        }

    }

    public void setTeamMemberCount(int count) {
        // Exactly 1 takes the singular string, and any other count, 0 included, takes the plural;
        // 1 gives "1 " plus the member text, and 3 gives "3 " plus the members text.
        teamMemberCount.setText(String.valueOf(count) + " " + (count != 1 ? getResources().getString(R.string.general_members) : getResources().getString(R.string.general_member)));
    }

    public void setTeamMemberVisibility(int visibility) {
        teamMemberContainer.setVisibility(visibility);
    }

    public void setTeamMediaCount(int count) {
        teamMediaCount.setText(String.valueOf(count) + " " + (count != 1 ? getResources().getString(R.string.workspace_media) : getResources().getString(R.string.workspace_media)));
    }

    /**
     * Querying shows only the spinner, NoMoreOldItems shows only the end-of-topics text, and
     * NoItems and NotQuerying both end with text and spinner hidden.
     */
    public void setFooter(QueryState state) {
        switch (state) {
            case Querying:
                footerText.setVisibility(GONE);
                spinner.setVisibility(VISIBLE);
                break;
            case NoMoreOldItems:
                footerText.setText(R.string.workspace_end_topics);
                footerText.setVisibility(VISIBLE);
                spinner.setVisibility(GONE);
                break;
            case NoItems:
                spinner.setVisibility(GONE);
            case NotQuerying:
                footerText.setVisibility(GONE);
                spinner.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void setWorkSpaceListViewAdapter(WorkspaceThreadListviewAdapter workSpaceListViewAdapter) {
        // Registers this view as the adapter's avatar listener, so row avatar and image clicks
        // arrive in onAvatarClick and onImageClick.
        workSpaceListViewAdapter.setAvatarClickListener(this);
        setAdapter(workSpaceListViewAdapter);
    }

    public void setDelegate(GroupActivityDelegate delegate) {
        this.delegate = delegate;
    }

    public void setThreadListDelegate(ThreadListFragmentDelegate delegate) {
        this.threadListDelegate = delegate;
    }

    @Override
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedListener = callback;
    }

    public void setTeamId(String eId) {
        this.id = eId;
    }
}
