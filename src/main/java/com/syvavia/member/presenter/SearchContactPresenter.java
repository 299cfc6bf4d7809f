package com.syvavia.member.presenter;

import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.member.MemberIntent;
import com.syvavia.member.view.SearchContactView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

/** The colleague search for a group: the group comes from the intent, the query from the search field. */
public class SearchContactPresenter extends BasePresenter<SearchContactView, ActivityEvent> {

    public SearchContactPresenter(SearchContactView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init() {
        getView().setGroupId(MemberIntent.getGroupId(getView().getUber().getIntent()));
    }

    public void onQueryTextChange(String query) {
        getView().setQuery(query);
    }
}
