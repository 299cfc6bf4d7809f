/*
 * Shows one form's details and sends the current user's action on it. onViewCreated reads the form
 * id from the arguments and subscribes to that form's local database record, and every valid
 * emission re-runs setupView to wire the preview and its click listener. A cancel tap asks for
 * confirmation and then calls cancelForm. Any other tap either opens the signature screen or sends
 * the response straight away through responseForm. Both network paths show the loading overlay,
 * save the returned JSON back to the local database, then hide the overlay, and all subscriptions
 * end with the fragment's lifecycle.
 */
package com.syvavia.form.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syvavia.App.EkoFragment;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.FormV2;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.eko.intent.OpenSignatureActivityIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormActionType;
import com.syvavia.form.model.FormResponseData;
import com.syvavia.form.views.FormPreviewView;
import com.syvavia.realm.FormDBv2Getter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;
import com.google.common.base.Objects;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class FormInformationFragment extends EkoFragment {

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String KEY_FORM_ID = "formId";

    /**
     * Stores the id in the arguments bundle, so a fragment the framework re-creates still gets its
     * form id.
     */
    public static FormInformationFragment newInstance(final String formId) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_FORM_ID, formId);
        final FormInformationFragment fragment = new FormInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.form_information)
    FormPreviewView formPreviewView;
    @BindView(R.id.loading_screen)
    LinearLayout loadingScreen;

    /**
     * Null until onViewCreated runs, and every later request and listener reads it.
     */
    String formId;

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_form_information;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be built through newInstance: without arguments getArguments() is null
        // and this line throws.
        formId = getArguments().getString(KEY_FORM_ID);
        subscribeForm();
    }

    private void setupView() {
        // Called again on each database emission, so the preview is re-bound with a fresh listener
        // whenever the stored form changes.
        formPreviewView.setupData(spiceManager(), RealmLogger.getInstance(), formId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.hideKeyboard(view);
                // Action views carry all their data in view tags, and the type key read here picks
                // the branch below.
                final String actionTypeKey = view.getTag(R.id.form_action_view_type).toString();
                final FormActionType actionType = FormActionType.fromKeyString(actionTypeKey);


                // Objects.equal is null-safe, so a key that maps to no action type falls through
                // to the response branch.
                if (Objects.equal(FormActionType.CANCEL, actionType)) {
                    final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
                        @Override
                        public void run(boolean isYes) {
                            if (isYes) cancelForm();
                        }
                    }, getContext().getString(R.string.forms_title_dialog_cancel_form),
                            getContext().getString(R.string.forms_confirm),
                            getContext().getString(android.R.string.cancel));
                    // Not cancelable, so only the dialog's buttons close it, and only a yes answer
                    // reaches cancelForm.
                    fragment.setCancelable(false);
                    fragment.show(getFragmentManager(), "com.syvavia.eko.ConfirmDialog");
                } else {
                    final String label = view.getTag(R.id.form_action_view_label).toString();
                    final String value = view.getTag(R.id.form_action_view_value).toString();
                    // These casts expect the tags to hold an Integer and Booleans; a missing tag
                    // throws here, just as toString() on a missing string tag does.
                    final int index = (int) view.getTag(R.id.form_action_view_index);
                    final String id = view.getTag(R.id.form_action_view_id).toString();
                    final String reason = view.getTag(R.id.form_response_reason).toString();
                    boolean isSignatureEnable = (boolean) view.getTag(R.id.form_signature_enabled);

                    // Signature path: every response field goes to the signature activity, and
                    // this fragment sends no request itself.
                    if (isSignatureEnable) {
                        final String confirmMessage = view.getTag(R.id.form_confirm_message).toString();
                        boolean isSignatureRequired = (boolean) view.getTag(R.id.form_signature_required);

                        OpenSignatureActivityIntent intent = new OpenSignatureActivityIntent(getContext());
                        intent.setFormId(formId)
                                .setActionId(id)
                                .setLabel(label)
                                .setType(actionTypeKey)
                                .setValue(value)
                                .setIndex(index)
                                .setReason(reason)
                                .setSignatureRequire(isSignatureRequired)
                                .setConfirmMessage(confirmMessage);
                        startActivity(intent);
                    } else {
                        // Direct path: no signature id is set on this builder before the response
                        // is sent.
                        FormResponseData data =  new FormResponseData.FormResponseDataBuilder()
                                .formId(formId)
                                .actionId(id)
                                .label(label)
                                .type(actionTypeKey)
                                .value(value)
                                .indexOption(index)
                                .reason(reason)
                                .build();
                        responseForm(data);
                    }
                }
            }
        });
    }

    private void subscribeForm() {
        // Async query for this form id; invalid Realm objects are dropped, and the emitted value
        // only triggers setupView.
        FormDBv2Getter
                .with()
                .idEqualTo(formId)
                .getAsync(RealmLogger.getInstance())
                .filter(RealmUtil.filterValidRealmObject())
                .compose(FlowableExtension.untilLifecycleEnd(this))
                .subscribe(bv -> {
                    setupView();
                }, new BaseErrorConsumer());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void cancelForm() {
        loadingScreen.setVisibility(View.VISIBLE);
        rx.Observable<JSONObject> observable = RxJavaInterop.toV1Observable(FormManager.rpcCancelForm(formId).toFlowable());
        // The RxJava2 Single is bridged to a v1 Observable through a Flowable so the v1 lifecycle
        // extension and BaseObserver can be used.
        observable.compose(ObservableExtension.untilLifecycleEnd(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Stores the updated form returned by the server before the overlay is
                        // hidden.
                        FormV2.saveJsonObjectDataResultToFormDBv2(jsonObject);
                        loadingScreen.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingScreen.setVisibility(View.GONE);
                        com.syvavia.form.Utils.Utilities.presentErrorDialog(getActivity());
                    }
                });
    }

    private void responseForm(FormResponseData data) {
        loadingScreen.setVisibility(View.VISIBLE);
        // The result moves to the main thread before the lifecycle guard, so onSuccess and onError
        // can touch views.
        FormManager.responseForm(data)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(this::onSuccess, e -> onError());

    }

    private void onSuccess(JSONArray jsonArray){
        FormV2.saveJsonArrayDataResultToFormDBv2(jsonArray);
        loadingScreen.setVisibility(View.GONE);
    }

    /**
     * The error's details are dropped; the user only sees the generic error dialog.
     */
    private void onError(){
        loadingScreen.setVisibility(View.GONE);
        com.syvavia.form.Utils.Utilities.presentErrorDialog(getActivity());
    }


}
