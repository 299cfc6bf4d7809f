/*
 * A RecyclerView list of chat groups is built and driven by a ChatListPresenter. The constructor
 * runs presenter init, which inflates and binds views and creates the adapter, then the Realm
 * subscription and the first page load. Each snapshot is diffed against the current collection and
 * goes back through the presenter as adapter range notifications. Scrolling requests further
 * pages. Subclasses supply the renderer builder and type and may change the filters (user counts,
 * excluded group, sort), which the presenter reads when it builds its queries.
 */
package com.syvavia.chatroom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.chatroom.model.Type;
import com.syvavia.chatroom.presenter.ChatListPresenter;
import com.syvavia.chatroom.view.adapter.ChatListCollection;
import com.syvavia.chatroom.view.adapter.ChatListRendererAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Activities.ConnectionStateController;
import com.syvavia.network.connection.ConnectionStateOwner;
import com.syvavia.network.s.RxSocketConnectionState;
import com.syvavia.perform.common.model.Uber;
import com.syvavia.recents.view.ChatEmptyView;
import com.syvavia.rxlifecycle.extension.ViewKt;
import com.ekocustom.cppc.R;

import java.util.List;

@Deprecated
public abstract class ChatList
        extends LinearLayout
        implements ChatListView, ConnectionStateOwner {

    @BindView(R.id.view_chat_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_chat_list_empty_view)
    ChatEmptyView emptyView;
    private BaseActivity activity;
    protected Intent intent;

    private ChatListCollection collection;
    private ChatListRendererAdapter adapter;

    private ConnectionStateController connectionStateController;

    protected ChatListPresenter presenter;

    public ChatList(Context context) {
        super(context);
        init();
    }

    public ChatList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The intent is stored before init so getExcludedGroupId, which subclasses read from it,
     * already sees it when the presenter builds its first query.
     */
    public ChatList(Context context, Intent intent) {
        super(context);
        this.intent = intent;
        init();
    }

    /**
     * Order matters: the views and collection must exist before the subscription's callback
     * touches them. The context must be a BaseActivity or the cast throws.
     */
    private void init() {
        presenter = getChatListPresenter();
        presenter.init();
        presenter.subscribe();
        presenter.load();

        activity = (BaseActivity) getContext();
        connectionStateController = new ConnectionStateController(this);
        RxSocketConnectionState.INSTANCE.observe(activity.getLifecycleOwner(), connectionStateController);
    }

    /**
     * Called from the constructor, so overrides run before subclass fields are initialised.
     */
    protected ChatListPresenter getChatListPresenter() {
        return new ChatListPresenter(this, ViewKt.lifecycleProviderFromView(this));
    }

    @Override
    public void inflateView() {
        inflate(getContext(), com.syvavia.eko.R.layout.view_chat_list, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        collection = new ChatListCollection();
        adapter = new ChatListRendererAdapter(getRendererBuilder(), collection);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Adding 1 targets the item just past the last visible one: when item 14 is
                // visible, position 15 falls in the page at offset 15, fetching it before it is
                // scrolled into view.
                presenter.onScrolled(layoutManager.findLastVisibleItemPosition() + 1);
            }
        });
        // Zero durations make diff updates appear instantly instead of animating.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
    }

    @Override
    public void initEmptyView(Type type) {
        emptyView.setRecentTypes(type);
    }

    /**
     * -1 defaults let the presenter's greater-than filters accept any non-negative count;
     * subclasses raise them.
     */
    public int getMinUserCount() {
        return -1;
    }

    public int getMinGroupUserCount() {
        return -1;
    }

    public String getExcludedGroupId() {
        return "";
    }

    public SortBy getSortBy() {
        return SortBy.LAST_ACTIVITY;
    }

    @Override
    public void setEmptyStateShown(boolean isShown) {
        emptyView.show(isShown);
    }

    @Override
    public void notifyDataSetChanged(List<GroupDB> data) {
        // The diff is taken against the collection's current items, so it must dispatch before
        // clearAndAddItem replaces them with the new data.
        collection.calculateDiff(data).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                presenter.onInserted(position, count);
                // Inserts and moves keep the list pinned to the top only when the first item was
                // already visible.
                scrollToTop();
            }

            @Override
            public void onRemoved(int position, int count) {
                presenter.onRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                presenter.onMoved(fromPosition, toPosition);
                scrollToTop();
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                presenter.onChanged(position, count, payload);
            }
        });
        collection.clearAndAddItem(data);
    }

    @Override
    public void rangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void rangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void moved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void rangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void setChanged() {
        adapter.notifyDataSetChanged();
    }

    private void scrollToTop() {
        if (isOnListTop()) {
            recyclerView.scrollToPosition(0);
        }
    }

    private boolean isOnListTop() {
        return recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition() == 0;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return activity.getLifecycleOwner();
    }

    @Override
    public void onFirstConnection() {
        presenter.load();
    }

    @Override
    public void onReconnected() {}
    @Override
    public void onDisconnected() {}
    @Override
    public void showProgressDialog() {}
    @Override
    public void dismissProgressDialog() {}
    /**
     * No Uber is provided by this view.
     */
    @Override
    public Uber getUber() {
        return null;
    }
}
