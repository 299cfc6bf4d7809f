/*
 * Drives a screen that lists broadcast groups and lets the user toggle which ones receive a
 * message. Init sets up the view, then loads the groups once; while loading, sending is disabled
 * and a loading state is shown. Toggling a group replaces it in the list with a flipped copy and
 * keeps a map from group id to name in step with it. Sending passes the selected names and ids to
 * the view as two parallel lists, and the range callbacks only forward list changes to the view.
 */
package com.syvavia.BroadcastCompose;

import com.syvavia.BroadcastCompose.model.BroadcastGroup;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;
import java.util.Map;

public class BroadcastPresenter extends BasePresenter<BroadcastView, ActivityEvent> {

    /**
     * Null until the first query result arrives; onSelected relies on it being set.
     */
    private List<BroadcastGroup> allGroups;
    /**
     * Maps a group id to its name, holding only the selected groups; a duplicate id overwrites the
     * earlier entry.
     */
    private Map<CharSequence, CharSequence> selectedGroups;

    public BroadcastPresenter(BroadcastView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
        this.selectedGroups = Maps.newHashMap();
    }

    public void init() {
        getView().initToolbar();
        getView().initRecyclerView();
        // The toolbar and list must be set up first, because the load callbacks write into them.
        load();
    }

    private void load(){
        BroadcastData.INSTANCE.query()
                .doOnSubscribe(() -> {
                    getView().setEnabled(false);
                    getView().showLoadingState(true);
                })
                .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<BroadcastGroup>>() {
                    @Override
                    public void onNext(List<BroadcastGroup> broadcastGroups) {
                        allGroups = broadcastGroups;
                        getView().notifyDataSetChanged(broadcastGroups);
                        getView().showLoadingState(false);
                    }
                });
    }

    /**
     * These four methods forward list change ranges unchanged to the view.
     */
    public void onInserted(int offset, int length) {
        getView().rangeInserted(offset, length);
    }

    public void onRemoved(int offset, int length) {
        getView().rangeRemoved(offset, length);
    }

    public void onMoved(int fromPosition, int toPosition) {
        getView().moved(fromPosition, toPosition);
    }

    public void onChanged(int position, int length, Object payload) {
        getView().rangeChanged(position, length, payload);
    }

    /**
     * Scans the list for the first group whose id equals the given id; an id with no match changes
     * nothing.
     */
    public void onSelected(String id) {
        for (int i = 0; i<allGroups.size();i++) {
            BroadcastGroup broadcastGroup = allGroups.get(i);
            if (!Objects.equal(id, broadcastGroup.get_id())) {
                continue;
            }
            // A JSON round trip creates an independent copy, so the original object stays
            // unchanged and a new instance takes its index.
            BroadcastGroup copyBroadcastGroup = new Gson().fromJson(new Gson().toJson(broadcastGroup), BroadcastGroup.class); //Deep Clone
            // Flips the state read from the original. For example, an unselected group becomes a
            // selected copy, and that copy's id and name are added to the map below.
            copyBroadcastGroup.setSelected(!broadcastGroup.isSelected());
            allGroups.set(i, copyBroadcastGroup);
            getView().notifyDataSetChanged(allGroups);

            if (copyBroadcastGroup.isSelected()) {
                selectedGroups.put(copyBroadcastGroup.get_id(), copyBroadcastGroup.getName());
            } else {
                selectedGroups.remove(copyBroadcastGroup.get_id());
            }
            // Sending is enabled exactly while the map holds at least one group.
            getView().setEnabled(selectedGroups.size() > 0);
            break;
        }
    }

    public void onSendClicked() {
        // Names and ids come from the same unchanged map one after the other, so the i-th name
        // belongs to the i-th id; neither list is in selection order.
        getView().send(Lists.newArrayList(selectedGroups.values()), Lists.newArrayList(selectedGroups.keySet()));
    }

}
