/*
 * Feeds a contact picker screen from account data, contact indexes and the stored contacts. init
 * asks the server for contact indexes and stores them in Realm. It then builds a
 * CreateContactListData from the first account plus the stored index lists, and the view uses it
 * to set up its list. It also watches the contacts table, telling the view when the list is empty
 * or its size changes.
 */
package com.syvavia.chatv2.presenter;

import com.syvavia.App.RealmLogger;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.chatv2.model.CreateContactListData;
import com.syvavia.chatv2.view.UserPickerView;
import com.syvavia.common.model.ModelFilters;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.contacts.model.ContactDB;
import com.syvavia.contacts.model.ContactIndexLists;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;
import com.google.common.base.Objects;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import timber.log.Timber;

public class UserPickerPresenter extends BasePresenter<UserPickerView, ActivityEvent> {

    /**
     * Attaches the stored contact index lists, as a Flowable, to the data passed in, and returns
     * that same object.
     */
    private final Function<CreateContactListData, CreateContactListData> queryContactIndexList =
            createContactListData -> {
        createContactListData.setIndexes(ContactIndexLists.getAll(RealmLogger.getInstance()).asFlowable());
        return createContactListData;
    };

    /**
     * Runs on the thread that subscribes, since queryContactIndexes adds no scheduler. It loads
     * the first account record through AccountObjectUC.
     */
    private final Callable<CreateContactListData> getAccountCallable = new Callable<CreateContactListData>() {
        @Override
        public CreateContactListData call() throws Exception {
            CreateContactListData createContactListData = new CreateContactListData();
            createContactListData.setAccountDB(new AccountObjectUC(
                    new AccountRepositoryImpl(
                            new AccountLocalDataStoreImpl(),
                            new AccountRemoteDataStoreImpl()))
                    .execute(AccountDBGetter
                        .with()
                        .first()));
            return createContactListData;
        }
    };

    private final Consumer<RealmResults<ContactDB>> contactsSizeObserver =
            new Consumer<RealmResults<ContactDB>>() {
        // Size last sent to the view, starting at 0. For example, a first result of 3 contacts
        // differs from 0, so the view updates and this becomes 3.
        private int contactsSize;

        @Override
        public void accept(RealmResults<ContactDB> contactDBS) {
            int size = contactDBS.size();
            // No contacts at all, or a single contact that is the signed-in user, both count as
            // empty.
            if (size == 0) {
                getView().onEmptyContacts();
            } else if (size == 1 && Objects.equal(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId(),
                    contactDBS.get(0).get_id())) {
                getView().onEmptyContacts();
            } else if (contactsSize != size) {
                // Only a change in size updates the list; a result of the same size is ignored.
                Timber.i("%s: onNext: old size %s new size: %s", UserPickerPresenter.class.getSimpleName(), contactsSize, size);
                contactsSize = size;
                getView().updateContactRecyclerView();
            }
        }
    };

    public UserPickerPresenter(UserPickerView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init() {
        loadContactIndexes();
        queryContactIndexes();
        subscribeData();
    }

    private void subscribeData() {
        RealmLogger.getInstance()
                .where(ContactDB.class)
                .findAllAsync()
                .asFlowable()
                .filter(RealmUtil.filterValidRealmResults())
                .throttleLast(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(contactsSizeObserver);
    }

    @Deprecated
    public void loadContactIndexes() {
        EkoSpiceExecutor.INSTANCE.execute(
                UserRequestAction.GET_NETWORK_CONTACT_LIST_INDEXES.toRequest())
                .map(ModelFilters.RESULT_1_TO_JSONOBJECT)
                .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Each index response is written to Realm.
                        ContactIndexLists.createOrUpdate(jsonObject);
                    }
                });
    }

    private void queryContactIndexes() {
        Flowable.fromCallable(getAccountCallable)
                .map(queryContactIndexList)
                .firstOrError()
                .compose(SingleExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(data -> getView().setupContactRecyclerView(data));
    }
}
