/*
 * A chat group list is kept in sync from two sources. subscribe watches a Realm query and pushes
 * each detached snapshot to the view, which diffs it into the RecyclerView. onScrolled asks the
 * server for 15-item pages; the responses are not used directly but are expected to reach the list
 * through that same Realm query. While a request runs, a footer item is appended to the shown list
 * and then removed, and the view's diff callbacks come back through the on* methods to be
 * forwarded to the adapter.
 */
package com.syvavia.chatroom.presenter;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.chatroom.model.ChatListData;
import com.syvavia.chatroom.model.Footer;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.chatroom.view.ChatListView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.extendsions.rx.BaseNextConsumer;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.trello.rxlifecycle3.LifecycleProvider;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatListPresenter extends BasePresenter<ChatListView, ViewEvent> {
    /**
     * Pages are requested at offsets that are multiples of this size.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * The last snapshot from Realm, also mutated in place to add or drop the loading footer; null
     * until the first query result arrives.
     */
    private List<GroupDB> groupList;
    /**
     * Page offsets already requested, so scrolling within a page does not fire duplicate requests.
     */
    private List<Integer> loadedPages = new ArrayList<>();

    public ChatListPresenter(
            ChatListView view,
            LifecycleProvider<ViewEvent> lifecycleProvider
    ) {
        super(view, lifecycleProvider);
    }

    public void init() {
        getView().inflateView();
        getView().initRecyclerView();
        getView().initEmptyView(getView().getType());
    }

    public void subscribe() {
        GroupDBGetter query = getGroupQuery(getTypes());
        SortBy sortBy = getView().getSortBy();
        // When the sort matches none of the three options, no sort is applied and Realm's natural
        // order stands.
        if (Objects.equal(SortBy.LAST_ACTIVITY, sortBy)) {
            query.sortByLastActivity(sortBy.getSort());
        } else if (Objects.equal(SortBy.USER_COUNT, sortBy)) {
            query.sortByUserCount(sortBy.getSort());
        } else if (Objects.equal(SortBy.NAME, sortBy)) {
            query.sortByName(sortBy.getSort());
        }
        // copyFromRealm detaches the results before they move to the main thread, so the list can
        // be held and edited outside Realm.
        query.getAsync(RealmLogger.getInstance())
                .map(realmResults -> RealmLogger.getInstance().copyFromRealm(realmResults))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(groups -> {
                    this.groupList = groups;
                    getView().setEmptyStateShown(groups.size() == 0);
                    getView().notifyDataSetChanged(groups);
                });
    }

    public void load() {
        onScrolled(0);
    }

    /**
     * The offset is rounded down to a page start: position 37 gives 37 / 15 = 2, times 15 = 30, so
     * the page at offset 30 is loaded.
     */
    public void onScrolled(int position) {
        int pagePosition = position / PAGE_SIZE * PAGE_SIZE;
        if (!loadedPages.contains(pagePosition)) {
            // The page is marked before the request starts so further scroll events in flight do
            // not repeat it.
            loadedPages.add(pagePosition);
            load(pagePosition, PAGE_SIZE)
                    .doOnSubscribe((s) -> this.onLoadingChanged(true))
                    .doOnTerminate(() -> this.onLoadingChanged(false))
                    .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                    .subscribe(
                            new BaseNextConsumer<>(),
                            throwable -> loadedPages.remove(Integer.valueOf(pagePosition))
                    );
        }
    }

    protected Flowable<Boolean> load(int offset, int limit) {
        return RxJavaInterop.toV2Flowable(ChatListData.query(getTypes(), offset, limit, getView().getSortBy()));
    }

    protected GroupDBGetter getGroupQuery(String[] types) {
        return GroupDBGetter.with()
                ._idNotEqualTo(getView().getExcludedGroupId())
                .typeIn(types)
                .isArchivedEqualTo(false)
                .isPartOfGroupEqualTo(true)
                .isEnabledEqualTo(true)
                .deletedEqualTo(false)
                .userCountGreaterThan(getView().getMinUserCount())
                .groupUserCountGreaterThan(getView().getMinGroupUserCount())
                .acceptEmpty();
    }

    /**
     * Nothing is shown before the first Realm snapshot or when it is empty; the empty check also
     * keeps hasFooter from reading index -1.
     */
    private void onLoadingChanged(boolean isLoading) {
        if (groupList == null) return;
        if (groupList.size() == 0) return;

        if (isLoading) {
            if (!hasFooter(this.groupList)) {
                this.groupList.add(Footer.getInstance());
                getView().notifyDataSetChanged(this.groupList);
            }
        } else {
            if (hasFooter(this.groupList)) {
                this.groupList.remove(this.groupList.size() - 1);
                getView().notifyDataSetChanged(this.groupList);
            }
        }
    }

    /**
     * The footer is recognised by comparing the last item's id with the shared Footer instance's
     * id; the caller must ensure the list is non-empty.
     */
    private boolean hasFooter(List<GroupDB> groupList) {
        return Objects.equal(groupList.get(groupList.size() - 1).get_id(), Footer.getInstance().get_id());
    }

    /**
     * Converts the view's group types into API keys for both the server request and the Realm type
     * filter.
     */
    protected String[] getTypes() {
        return Lists.transform(getView().getType().getGroupTypes(), GroupType.TO_API_KEY).toArray(new String[0]);
    }

    /**
     * These four receive the diff results from the view's ListUpdateCallback and hand them back as
     * adapter range notifications.
     */
    public void onInserted(int positionStart, int itemCount) {
        getView().rangeInserted(positionStart, itemCount);
    }

    public void onRemoved(int positionStart, int itemCount) {
        getView().rangeRemoved(positionStart, itemCount);
    }

    public void onMoved(int fromPosition, int toPosition) {
        getView().moved(fromPosition, toPosition);
    }

    public void onChanged(int positionStart, int itemCount, Object payload) {
        getView().rangeChanged(positionStart, itemCount, payload);
    }
}
