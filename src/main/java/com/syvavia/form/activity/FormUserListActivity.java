/*
 * Shows form recipients in a RecyclerView, loaded from one of two sources depending on whether the
 * intent carries a group id. Without a group id, one request fetches the users for the selected
 * ids. With a group id, users are paged from a tier RPC, LIMIT at a time and minus the excluded
 * users, and the next page is requested on scrolling to the last row. Both paths parse each JSON
 * object into a FormUserModel and append it to the list the adapter shares. isLoading and
 * noMoreItem stop overlapping or further page requests. Optional title, description and condition
 * text are shown only when non-empty.
 */
package com.syvavia.form.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.common.model.ModelFilters;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormUserListIntent;
import com.syvavia.eko.intent.OpenRecipientChooserIntent;
import com.syvavia.eko.views.ColoredToolbar;
import com.syvavia.form.adapter.FormContactRecyclerAdapter;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormUserModel;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class FormUserListActivity extends BaseActivity {

    @BindView(com.syvavia.voip.R.id.recycler_view) RecyclerView recyclerView;
    @BindView(com.ekocustom.cppc.R.id.toolbar) ColoredToolbar toolbar;
    @BindView(R.id.condition_detail) TextView conditionDetailView;
    @BindView(R.id.description) TextView description;
    @BindView(com.syvavia.R.id.title) TextView title;
    @BindView(R.id.description_container) LinearLayout descriptionContainer;

    /**
     * The adapter is given this same list instance, and both loaders append to it before calling
     * update.
     */
    List<FormUserModel> formUserModels = new ArrayList<>();

    /**
     * Page size; a page shorter than this is taken as the last one.
     */
    private final int LIMIT = 20;
    /**
     * isLoading blocks a second page request while one is in flight. noMoreItem is set once a
     * short page arrives and is never cleared.
     */
    boolean isLoading, noMoreItem;

    FormContactRecyclerAdapter formContactAdapter;

    String groupId;
    String templateId;
    int tier;
    ArrayList<String> excludedUser;
    ArrayList<String> selectedUser;
    String conditionDetail;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_form_view_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setTitle(getString(R.string.forms_recipients));
        // The icon and title are set before the toolbar is installed as the action bar.
        setSupportActionBar(toolbar);

        groupId = OpenFormUserListIntent.getGroupId(getIntent());
        tier = OpenFormUserListIntent.getTier(getIntent());
        excludedUser = OpenFormUserListIntent.getExcludeUser(getIntent());
        templateId = OpenFormUserListIntent.getTemplateId(getIntent());
        selectedUser = OpenFormUserListIntent.getUserIds(getIntent());
        conditionDetail = OpenFormUserListIntent.getConditionDetail(getIntent());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        formContactAdapter = new FormContactRecyclerAdapter(this, formUserModels);
        recyclerView.setAdapter(formContactAdapter);

        String descriptionText = OpenRecipientChooserIntent.getDescription(getIntent());
        String titleText = OpenRecipientChooserIntent.getTitle(getIntent());
        conditionDetail = OpenRecipientChooserIntent.getConditionDetail(getIntent());

        // The container appears if either text is present, and each child view is shown only for
        // its own non-empty text.
        if (!TextUtils.isEmpty(titleText) || !TextUtils.isEmpty(descriptionText)) {
            descriptionContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleText)) {
                title.setText(titleText);
                title.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(descriptionText)) {
                description.setText(descriptionText);
                description.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(conditionDetail)) {
            conditionDetailView.setVisibility(View.VISIBLE);
            conditionDetailView.setText(conditionDetail);
        }

        // With a null or empty group id, there is a single request and no scroll listener, so no
        // paging happens.
        if(TextUtils.isEmpty(groupId)) {
            loadUserData();
        }
        else {
            // The first page starts at skip 0.
            loadMoreUsers(0, LIMIT);
            // Load the next page once the last item is reached while scrolling down
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    final boolean isScrollingDown = dy > 0;
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // This triggers only on a downward scroll while the last adapter position is
                    // visible. The skip is the count of users already held, so after one full page
                    // of 20 the next request uses skip 20. Repeated scroll events during a load
                    // are filtered by loadMoreUsers.
                    if (isScrollingDown && lastVisibleItem == formContactAdapter.getItemCount() - 1) {
                        loadMoreUsers(formUserModels.size(), LIMIT);
                    }
                }
            });
        }
    }

    private void loadMoreUsers(int skip, int limit) {
        // Returns early while a page is loading or after the last page, so at most one request
        // runs at a time.
        if (isLoading || noMoreItem) return;
        isLoading = true;
        // The option map combines the paging window, the group id and the excluded user ids.
        loadUserDataWithExclude(templateId, tier, FormManager.getOptionParamWithExcludedUsers(skip, limit, groupId, excludedUser));
    }

    /**
     * Requests the users for the selected ids and converts the result into a JSONArray.
     */
    private Observable<JSONArray> getUserList(){
        return EkoSpiceExecutor.INSTANCE.execute(UserRequestAction.GET_LIST.toRequest().params(selectedUser))
                .map(ModelFilters.RESULT_1_CONVERT_TO_JSONARRAY);
    }

    private void loadUserData() {
        // This path uses the full-screen progress dialog, whereas paging uses the adapter's inline
        // progress bar.
        showProgressDialog();
        getUserList()
                .compose(ObservableExtension.untilLifecycleEnd(this))
                .subscribe(new BaseObserver<JSONArray>() {
                    @Override
                    public void onNext(JSONArray value) {
                        // An entry that fails JSON access is logged and skipped; the remaining
                        // entries are still added.
                        for (int i = 0; i < value.length(); i++) {
                            try {
                                JSONObject jsonObject = value.getJSONObject(i);
                                FormUserModel user = EkoGsonProvider.get().fromJson(jsonObject.toString(), FormUserModel.class);
                                formUserModels.add(user);
                            } catch (JSONException e) {
                                Timber.e(e, e.getMessage());
                            }
                        }
                        if (value.length() < LIMIT) {
                            noMoreItem = true;
                        }
                        isLoading = false;
                        dismissProgressDialog();
                        formContactAdapter.update(formUserModels);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                        Timber.e(e, e.getMessage());
                        // isLoading is reset so the flags stay consistent after a failure.
                        isLoading = false;
                    }
                });
    }

    private void loadUserDataWithExclude(String templateId, int tier, Map<String, Object> optionParam) {
        formContactAdapter.showProgressBar();
        // The RPC result is bridged to an RxJava 1 Observable, delivered on the main thread for
        // the adapter update, and limited by first() to a single emission.
        Flowable<JSONObject> userTierFlowable = FormManager.rpcGetUserTierV4(templateId, tier, optionParam).toFlowable();
        RxJavaInterop.toV1Observable(userTierFlowable)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ObservableExtension.untilLifecycleEnd(this))
                .first()
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject value) {
                        // The users are read from the reply's "userList" array.
                        JSONArray userList = value.optJSONArray("userList");
                        for (int i = 0; i < userList.length(); i++) {
                            try {
                                JSONObject jsonObject = userList.getJSONObject(i);
                                FormUserModel user = EkoGsonProvider.get().fromJson(jsonObject.toString(), FormUserModel.class);
                                formUserModels.add(user);
                            } catch (JSONException e) {
                                Timber.e(e, e.getMessage());
                            }
                        }
                        // The count uses the raw array length, including skipped entries. For
                        // example, 20 entries keep paging, while 7 entries mark the end.
                        if (userList.length() < LIMIT) {
                            noMoreItem = true;
                        }
                        isLoading = false;
                        // The inline spinner is removed before the list refresh.
                        formContactAdapter.hideProgressBar();
                        formContactAdapter.update(formUserModels);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        formContactAdapter.hideProgressBar();
                        Timber.e(e, e.getMessage());
                        // isLoading is cleared but noMoreItem is not, so the next scroll to the
                        // bottom retries the same skip.
                        isLoading = false;
                    }
                });
    }
}
