/*
 * Static entry points for form server calls, plus helpers that build request options and inspect
 * responder tiers. Requests go out over three transports: RoboSpice requests run on a
 * caller-supplied SpiceManager, RxEkoStream sends that return RxJava2 Singles, and
 * EkoSpiceExecutor, which returns an RxJava1 Observable. RxJavaInterop bridges some Singles to v1
 * Observables. Most calls turn the response's first result into JSON. The by-id loaders also write
 * it to the local FormDBv2 store and emit the saved record.
 */
package com.syvavia.form.manager;

import android.text.TextUtils;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormV2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.FormRequestAction;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.common.model.ModelFilters;
import com.syvavia.common.request.SpiceRequestListener;
import com.syvavia.common.util.Json;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.model.FormResponseData;
import com.syvavia.form.model.FormSearchResponderData;
import com.syvavia.form.model.FormSearchResponseTiersData;
import com.syvavia.form.model.FormSearchResultModel;
import com.syvavia.form.model.FormSubmitData;
import com.syvavia.form.request.FormGetTemplateRequest;
import com.syvavia.form.request.FormPDFRequest;
import com.syvavia.form.request.FormRequest;
import com.syvavia.form.request.UserRequest;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.google.common.base.Objects;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.request.SpiceRequest;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class FormManager {

    public static final int FORM_OPEN = 0;
    public static final int FORM_SHARE = 1;

    public final static String SENT = "sent";
    public final static String RECEIVED = "received";

    public final static String INBOX = "inbox";
    public final static String MUTED = "muted";

    public final static int FORM_LIMIT = 20;


    //Event Name
    public static final String EVENT_FORM_CREATED = "form.created";
    public static final String EVENT_FORM_UPDATED = "form.updated";
    public static final String EVENT_FORM_MARK_READ = "form.markRead";
    public static final String EVENT_FORM_MARK_COMMENT_READ = "form.markCommentRead";
    public static final String KEY_IS_READ_INFO = "isReadInfo";
    public static final String KEY_IS_READ_COMMENT = "isReadComment";

    /**
     * Fire-and-forget mark-read through rpcForms; with a null spiceManager it only logs.
     */
    public static void readForm(SpiceManager spiceManager, String formId) {
        rpcForms(spiceManager, FormRequestAction.MARK_READ, formId);
    }

    public static void readFormComment(SpiceManager spiceManager, String formId) {
        rpcForms(spiceManager, FormRequestAction.MARK_COMMENT_READ, formId);
    }

    /**
     * Arguments go to SET_RESPONSE in this exact positional order; the first result is turned into
     * a JSONArray, and no scheduler is set here.
     */
    public static Single<JSONArray> responseForm(FormResponseData data) {
        return RxEkoStream.INSTANCE
                .send(FormRequestAction.SET_RESPONSE, data.getFormId(),
                        data.getActionId(), data.getIndexOption(), data.getResponse(), data.getReason(), data.getSignatureId())
                .map(ModelFilters.RX2_RESULT_1_CONVERT_TO_JSONARRAY);
    }

    /**
     * A null manager is logged with a new Exception to capture the call stack and then skipped, so
     * callers get no signal that nothing was sent.
     */
    private static void rpcForms(SpiceManager spiceManager, FormRequestAction methodName, String formId) {
        if (spiceManager == null) {
            Timber.e(new Exception(), "spiceManager == null, methodName : %s", methodName.getAction());
            return;
        }
        FormRequest formRequest = FormRequest.create(methodName, formId);
        RoboSpice.with(spiceManager).execute(formRequest);
    }

    /**
     * fromCallable defers building the request until subscription, so each subscriber creates and
     * runs its own template request.
     */
    public static Observable<FormFieldTemplateModel> loadTemplate(SpiceManager spiceManager, String templateId) {
        return Observable.fromCallable(new Callable<SpiceRequest<FormFieldTemplateModel>>() {
            @Override
            public SpiceRequest<FormFieldTemplateModel> call() throws Exception {
                return FormGetTemplateRequest.create(templateId);
            }
        }).flatMap(new Func1<SpiceRequest<FormFieldTemplateModel>, Observable<FormFieldTemplateModel>>() {
            @Override
            public Observable<FormFieldTemplateModel> call(SpiceRequest<FormFieldTemplateModel> spiceRequest) {
                return RoboSpice.with(spiceManager).execute(spiceRequest).asObservable();
            }
        });
    }

    /**
     * Fire-and-forget; unlike rpcForms there is no null check on spiceManager.
     */
    public static void loadUser(SpiceManager spiceManager, String userId) {
        UserRequest userRequest = UserRequest.create(userId);
        RoboSpice.with(spiceManager).execute(userRequest);
    }


    /**
     * Result and failure reach the caller only through the listener passed to inform.
     */
    public static void loadFormPDF(SpiceManager spiceManager, String formId, String fileName, SpiceRequestListener<String> listener) {
        RoboSpice.with(spiceManager).inform(listener).execute(FormPDFRequest.create(fileName, formId));
    }

    /**
     * Each result is saved to the local store inside map, and first() keeps only the first saved
     * record; in RxJava1, an empty stream errors with NoSuchElementException.
     */
    public static Observable<FormDBv2> loadFormObservable(String formId) {
        return EkoSpiceExecutor.INSTANCE.execute(FormRequestAction.GET_BY_ID.toRequest().params(formId))
                .map(ModelFilters.RESULT_1_TO_JSONOBJECT)
                .map(FormV2::saveJsonObjectDataResultToFormDBv2)
                .first();
    }

    /**
     * The first result is cast to JSONObject, so a different type surfaces as a ClassCastException
     * error; the form is then saved and the saved record is emitted.
     */
    public static Single<FormDBv2> getObservableFormById(String formId) {
        return RxEkoStream.INSTANCE.
                send(FormRequestAction.GET_BY_ID, formId)
                .map((result) -> (JSONObject)result.getResult1().get())
                .map(FormV2::saveJsonObjectDataResultToFormDBv2);
    }

    /**
     * subscribeOn(io) keeps the send off the calling thread, but results are not moved back to the
     * main thread here.
     */
    public static Single<JSONArray> loadFormTemplateList() {
        return RxEkoStream.INSTANCE
                .send(FormRequestAction.GET_TEMPLATES)
                .map(ModelFilters.RX2_RESULT_1_CONVERT_TO_JSONARRAY)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Submit params and options are serialised through Json.newFormat before sending, and the
     * Single is bridged to a v1 Observable.
     */
    public static Observable<JSONArray> rpcCreateForm(FormSubmitData data) {
        return RxJavaInterop.toV1Observable(RxEkoStream.INSTANCE
                .send(FormRequestAction.SUBMIT, Json.INSTANCE.newFormat(data.createSubmitFormParam()), Json.INSTANCE.newFormat(data.getOptions()))
                .toFlowable())
                .map(ModelFilters.RESULT_1_CONVERT_TO_JSONARRAY);
    }

    public static Observable<JSONArray> rpcSubmitDraftForm(FormSubmitData data) {
        return RxJavaInterop.toV1Observable(RxEkoStream.INSTANCE
                .send(FormRequestAction.SUBMIT_DRAFT, data.getFormId(), Json.INSTANCE.newFormat(data.dataDraftForm()))
                .toFlowable())
                .map(ModelFilters.RESULT_1_CONVERT_TO_JSONARRAY);
    }

    /**
     * tier picks which responder level of the template to list; options usually come from
     * getOptionParamWithExcludedUsers.
     */
    public static Single<JSONObject> rpcGetUserTierV4(String templateId, int tier, Map<String, Object> options) {
        return RxEkoStream.INSTANCE
                .send(FormRequestAction.GET_USERS_BY_TEMPLATE_TIER, templateId, tier, options)
                .map((result) -> (JSONObject)result.getResult1().get());
    }

    public static Single<JSONObject> rpcGetUsersByKey(String templateId, Object params) {
        return RxEkoStream.INSTANCE
                .send(FormRequestAction.GET_USERS_BY_KEYWORD, templateId, params)
                .map((result) -> (JSONObject)result.getResult1().get());
    }

    /**
     * Builds paging options: for skip 0, limit 20 and groupId "", the map holds only skip, limit
     * and excludedUsers; a non-empty groupId adds a fourth key.
     */
    public static Map<String, Object> getOptionParamWithExcludedUsers(int skip, int limit, String groupId, ArrayList<String> excludedUsers) {
        Map<String, Object> params = new HashMap<>();
        params.put("skip", skip);
        params.put("limit", limit);
        params.put("excludedUsers", excludedUsers);

        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }

        return params;
    }

    /**
     * keyword and excludeSelf are always put, even when keyword is null or empty.
     */
    public static Map<String, Object> getOptionParamForGetUsersByKey(int skip, int limit, String keyword, boolean excludeSelf) {
        Map<String, Object> params = new HashMap<>();
        params.put("skip", skip);
        params.put("limit", limit);
        params.put("keyword", keyword);
        params.put("excludeSelf", excludeSelf);
        return params;
    }

    /**
     * The server's reply is the updated form object, which the form screen saves locally.
     */
    public static Single<JSONObject> rpcCancelForm(String formId) {
        return RxEkoStream.INSTANCE.
                send(FormRequestAction.CANCEL, formId)
                .map((result) -> (JSONObject)result.getResult1().get());
    }

    public static void muteForm(SpiceManager spiceManager, String formId) {
        rpcForms(spiceManager, FormRequestAction.MUTE, formId);
    }

    public static void unmuteForm(SpiceManager spiceManager, String formId) {
        rpcForms(spiceManager, FormRequestAction.UNMUTE, formId);
    }

    /**
     * The JSON reply is mapped into FormSearchResultModel with the shared Gson instance and
     * delivered on the main thread.
     */
    public static Single<FormSearchResultModel> searchFormObservable(String keyword, Map<String, Object> params) {
        return RxEkoStream.INSTANCE.send(FormRequestAction.GET_BY_KEYWORD, keyword, params)
                .map((result) -> (JSONObject)result.getResult1().get())
                .map(FormManager::handleDataFromSearch)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static FormSearchResultModel handleDataFromSearch(JSONObject object) {
        return EkoGsonProvider.get().fromJson(object.toString(), FormSearchResultModel.class);
    }

    /**
     * Flattens responder user ids in tier order, keeping duplicates; an empty tier list gives an
     * empty list.
     */
    public static List<String> getResponderList(List<FormSearchResponseTiersData> responseTiers) {
        final List<String> list = new ArrayList<>();
        for (FormSearchResponseTiersData tiersData : responseTiers) {
            for (FormSearchResponderData responderData : tiersData.getResponders()) {
                list.add(responderData.getUserId());
            }
        }
        return list;
    }

    /**
     * True when the current user's id matches any responder in any tier; the loop still walks all
     * tiers after a match.
     */
    public static boolean isReceiver(List<FormSearchResponseTiersData> responseTiers) {
        boolean isReceiver = false;
        for (FormSearchResponseTiersData tiersData : responseTiers) {
            for (FormSearchResponderData responderData : tiersData.getResponders()) {
                if (Objects.equal(responderData.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) isReceiver = true;
            }
        }
        return isReceiver;
    }

    /**
     * Walks tiers in order, and the first entry for the current user with an empty response
     * returns false at once. With tiers [me: "yes"] then [me: ""], the first match sets true but
     * the second returns false. If the user never appears, the result is false.
     */
    public static boolean isResponded(List<FormSearchResponseTiersData> responseTiers) {
        boolean isResponded = false;
        for (FormSearchResponseTiersData tiersData : responseTiers) {
            for (FormSearchResponderData responderData : tiersData.getResponders()) {
                if (Objects.equal(responderData.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                    if (!TextUtils.isEmpty(responderData.getResponse())) {
                        isResponded = true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return isResponded;
    }

    /**
     * Dates are added only when positive, so 0 means no bound: fromDate 0 with toDate 5 sends only
     * toDate.
     */
    public static Map<String, Object> getOptionParamForGetFormByKey(int skip, int limit, long fromDate, long toDate, List<String> sender, List<String> receiver){
        Map<String, Object> params = new HashMap<>();
        params.put("skip", skip);
        params.put("limit", limit);
        params.put("senders", sender);
        params.put("receivers", receiver);
        if(fromDate > 0L){
            params.put("fromDate", fromDate);
        }

        if(toDate > 0L){
            params.put("toDate", toDate);
        }

        return params;
    }
}
