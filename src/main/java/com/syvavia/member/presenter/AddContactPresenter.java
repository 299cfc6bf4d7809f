package com.syvavia.member.presenter;

import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.member.MemberIntent;
import com.syvavia.member.view.ContactView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

/** The add-to-group screen: its search opens the colleague search for the group of its intent. */
public class AddContactPresenter extends BasePresenter<ContactView, ActivityEvent> {

    public AddContactPresenter(ContactView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init() {
        getView().initToolbar();
    }

    public void onSearchClicked() {
        getView().searchContact(MemberIntent.getGroupId(getView().getUber().getIntent()));
    }
}
