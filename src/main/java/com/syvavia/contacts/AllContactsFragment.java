/*
 * Shows the all-contacts list from the local Realm database through a paged contact collection
 * that a RecyclerView adapter reads directly. onViewCreated opens the Realm, builds the collection
 * over the stored index lists, and redraws the list when stored contacts or users change.
 * onDestroyView closes that Realm. Each resume syncs favourites and index lists from the server,
 * and a reconnect reloads the first page. The presenter takes favourite taps from rows, and the
 * empty-stage views are set through public methods.
 */
package com.syvavia.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UserDB;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.contacts.adapter.AllContactRendererAdapter;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.ContactCollection;
import com.syvavia.contacts.model.ContactDB;
import com.syvavia.contacts.model.ContactIndexListDB;
import com.syvavia.contacts.model.DefaultContactCollection;
import com.syvavia.contacts.renderer.ContactRenderer;
import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;
import com.syvavia.data.contact.datastore.remote.ContactRemoteDataStoreImpl;
import com.syvavia.data.contact.repository.ContactRepositoryImpl;
import com.syvavia.eko.Activities.ConnectionStateController;
import com.syvavia.eko.R;
import com.syvavia.network.connection.ConnectionStateOwner;
import com.syvavia.network.s.RxSocketConnectionState;
import com.syvavia.perform.common.model.Uber;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.octo.android.robospice.SpiceManager;
import com.pedrogomez.renderers.RendererBuilder;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

/** The directory: favourites, external users where allowed, then colleagues, paged in. */
public class AllContactsFragment extends EkoFragmentV2 implements ConnectionStateOwner {

    /**
     * Created with the fragment, so the same presenter outlives view re-creation and is the one
     * wired to each row's renderer.
     */
    private final AllContactsPresenter presenter = new AllContactsPresenter();
    /**
     * Opened in onViewCreated and closed in onDestroyView. The collection and the change queries
     * use it, so it must stay open while the view lives.
     */
    private Realm realm;
    /**
     * Null until onViewCreated has run, and onReconnected reads it.
     */
    private ContactCollection collection;
    private AllContactRendererAdapter adapter;
    private View emptyStage;
    private ImageView emptyStageImageView;
    private TextView emptyStageMessageTextView;

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_all_contacts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyStage = view.findViewById(R.id.contacts_empty_stage);
        emptyStageImageView = view.findViewById(R.id.contacts_empty_stage_image_view);
        emptyStageMessageTextView = view.findViewById(R.id.contacts_empty_stage_message_text_view);
        // Must be set before the collection is built below, because initializeContactIndexList
        // queries this field.
        realm = RealmLogger.getInstance();
        RecyclerView recyclerView = initializeRecyclerView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The index list goes in as a live Realm flowable, so the collection can follow index
        // updates without being rebuilt.
        collection = initializeContactCollection(realm, EkoSpiceManager.get(), initializeContactIndexList());
        // The adapter reads the collection in place, so rows change only after a notify call.
        adapter = new AllContactRendererAdapter(new RendererBuilder<>(getRenderer()), collection);
        recyclerView.setAdapter(adapter);
        // Each async query emits once it has loaded and again on each change to its table. Every
        // emission from either query triggers a full redraw, until the lifecycle ends.
        Flowable.merge(realm.where(ContactDB.class).findAllAsync().asFlowable(), realm.where(UserDB.class).findAllAsync().asFlowable())
                .compose(FlowableExtension.untilLifecycleEnd(this))
                .subscribe(changed -> adapter.notifyDataSetChanged(), new ErrorConsumer());
        // Bound to the view's lifecycle owner, and hands connection changes to this fragment as
        // its ConnectionStateOwner.
        RxSocketConnectionState.INSTANCE.observe(getViewLifecycleOwner(), new ConnectionStateController(this));
    }

    /**
     * Overridable hook for the list view that onViewCreated then sets up.
     */
    protected RecyclerView initializeRecyclerView(View rootView) {
        return rootView.findViewById(R.id.all_contacts_recycler_view);
    }

    /**
     * Reads the realm field, so it is only valid after onViewCreated has set it.
     */
    protected Flowable<RealmResults<ContactIndexListDB>> initializeContactIndexList() {
        return realm.where(ContactIndexListDB.class).findAllAsync().asFlowable();
    }

    /**
     * Overridable hook. This fragment is passed in as the collection's owner.
     */
    protected ContactCollection initializeContactCollection(Realm realm, SpiceManager spiceManager, Flowable<RealmResults<ContactIndexListDB>> indexList) {
        return new DefaultContactCollection<>(this, realm, spiceManager, indexList);
    }

    /**
     * Every row's renderer reports favourite taps to this fragment's presenter.
     */
    protected BaseRenderer<Contact> getRenderer() {
        ContactRenderer renderer = new ContactRenderer();
        renderer.setFavoriteContactClickListener(getPresenter());
        return renderer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen refreshes
        // favourites and indexes.
        presenter.syncFavorites();
        // The completion is ignored, and errors reach only ErrorConsumer.
        new ContactRepositoryImpl(new ContactLocalDataStoreImpl(), new ContactRemoteDataStoreImpl()).syncIndexes()
                .subscribe(() -> { }, new ErrorConsumer());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the RealmLogger.getInstance call in onViewCreated.
        RealmLogger.close(realm);
    }

    public AllContactsPresenter getPresenter() {
        return presenter;
    }

    public AllContactRendererAdapter getAdapter() {
        return adapter;
    }

    public TextView getEmptyStageMessageTextView() {
        return emptyStageMessageTextView;
    }

    /**
     * visibility takes View constants such as View.GONE.
     */
    public void setEmptyStageVisibility(int visibility) {
        emptyStage.setVisibility(visibility);
    }

    public void setEmptyStageLayout(@DrawableRes int image, @StringRes int message, int visibility) {
        emptyStageImageView.setImageResource(image);
        emptyStageMessageTextView.setText(message);
        setEmptyStageVisibility(visibility);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The view's lifecycle is used, not the fragment's, matching the connection observer
        // above.
        return getViewLifecycleOwner();
    }

    @Override
    public void onFirstConnection() {
    }

    @Override
    public void onReconnected() {
        // Only a reconnect reloads. The first connection and a disconnect do nothing here.
        collection.loadFirstPage();
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void dismissProgressDialog() {
    }

    @Override
    public Uber getUber() {
        // Returns null. This screen supplies no value here.
        return null;
    }
}
