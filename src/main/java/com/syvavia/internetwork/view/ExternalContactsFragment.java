/*
 * Lists external contacts by reusing AllContactsFragment with a Realm-backed source: the contact
 * index stream is empty, and the collection is fed by a sorted query of ExternalUserDB rows.
 * Whenever the fragment resumes, reconnects or becomes visible, it requests external contacts from
 * the server and writes the response into Realm asynchronously. The list picks up data only
 * through the Realm query, whose emissions also toggle the empty-state view and refresh the
 * adapter. Rows are drawn by ExternalContactRenderer, which gets the injected domain.
 */
package com.syvavia.internetwork.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.api.EkoClientProperties;
import com.syvavia.common.model.ModelFilters;
import com.syvavia.common.pagination.PageData;
import com.syvavia.common.pagination.SkipLimitOption;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.contacts.AllContactsFragment;
import com.syvavia.contacts.adapter.AllContactRendererAdapter;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.ContactCollection;
import com.syvavia.contacts.model.ContactIndexListDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.external.ExternalInvitationDomain;
import com.syvavia.internetwork.adapter.ExternalContactRenderer;
import com.syvavia.internetwork.data.InterNetworkAction;
import com.syvavia.internetwork.model.ExternalContactCollection;
import com.syvavia.internetwork.model.ExternalUserDB;
import com.syvavia.internetwork.model.ExternalUsers;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.ExternalUserDBGetter;
import com.syvavia.rx.BaseObserver;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;

public class ExternalContactsFragment extends AllContactsFragment {

    /**
     * Set in injectDependencies and passed to each renderer that getRenderer creates.
     */
    @Inject
    ExternalInvitationDomain domain;

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.internetwork_fragment_external_contacts;
    }

    @Override
    public void injectDependencies() {
        DaggerExternalInvitationFragmentComponent.factory()
                .create(requireActivity().getApplication(), new EkoClientProperties())
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getEmptyStageMessageTextView().setText(R.string.ui_inter_network_external_contacts_empty_state);
    }

    @Override
    protected RecyclerView initializeRecyclerView(View rootView) {
        return rootView.findViewById(R.id.internetwork_contacts_recycler_view);
    }

    @Override
    protected Flowable<RealmResults<ContactIndexListDB>> initializeContactIndexList() {
        // No index list is used for external contacts, so the empty stage stays hidden until the
        // contact query emits.
        setEmptyStageVisibility(View.INVISIBLE);
        return Flowable.empty();
    }

    @Override
    protected ContactCollection initializeContactCollection(Realm realm, SpiceManager spiceManager, Flowable<RealmResults<ContactIndexListDB>> indexList) {
        // Starts with the empty stage gone; the query below decides its visibility.
        setEmptyStageLayout(
                R.drawable.ic_no_external_user,
                R.string.ui_inter_network_external_contacts_empty_state,
                View.GONE
        );

        // Sorts by contact index, then by sorting key, and through acceptEmpty also emits empty
        // results. Each emission shows the empty stage only when there are no rows, then redraws
        // the whole list.
        Flowable<RealmResults<ExternalUserDB>> externalContactsFlowable =
                ExternalUserDBGetter
                        .with()
                        .sortByContact_index()
                        .sortByContactSortingKey()
                        .acceptEmpty()
                        .getAsync(realm)
                        .doOnNext(contacts -> {
                            setEmptyStageVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
                            AllContactRendererAdapter adapter = getAdapter();
                            // The adapter may not exist yet when the first result arrives, in
                            // which case the refresh is skipped.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });

        return new ExternalContactCollection(externalContactsFlowable, this);
    }

    @Override
    protected BaseRenderer<Contact> getRenderer() {
        ExternalContactRenderer renderer = new ExternalContactRenderer(this.domain);
        // The presenter receives favorite clicks from each row.
        renderer.setFavoriteContactClickListener(getPresenter());

        return renderer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; the result reaches the list through Realm, not through this
        // subscription.
        getExternalContactsQuery()
                .subscribe(new BaseObserver());
    }

    /**
     * Sends one request with SkipLimitOption.create(0, 100) and no retry. The response is mapped
     * to a JSONObject, parsed as PageData, and merged into Realm with
     * ExternalUsers.createOrUpdate.
     */
    private Observable<JSONObject> getExternalContactsQuery() {
        return Observable.just(InterNetworkAction.GET_EXTERNAL_CONTACTS
                .toRequest()
                .params(SkipLimitOption.create(0, 100))
                .noRetry())
                .flatMap(EkoSpiceExecutor.INSTANCE::execute)
                .map(ModelFilters.RESULT_1_TO_JSONOBJECT)
                .doOnNext(result -> {
                    // The transaction is asynchronous, so the list can still show the old rows
                    // when this emission completes.
                    RealmUtil.executeTransactionAsync(
                            RealmLogger.getConfig(),
                            realm -> ExternalUsers.createOrUpdate(realm, PageData.fromJson(result))
                    );
                });
    }

    @Override
    public void onReconnected() {
        super.onReconnected();
        this.getExternalContactsQuery().subscribe(new BaseObserver());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only a change to visible triggers a refresh; hiding the page sends no request.
        if (isVisibleToUser) {
            this.getExternalContactsQuery().subscribe(new BaseObserver());
        }
    }
}
