/*
 * Turns form JSON from the server into stored FormDBv2 records and answers questions about the
 * current user's place in a form. Incoming JSON first goes through handleFormData, which marks the
 * current tier, gives each responder a composite id and keeps raw snapshots of tiers and fields.
 * Gson then maps the JSON to FormDBv2, and handleDataFormDBv2 adds the visibility flag, read
 * flags, receiver ids, tier counters and filter state before the record is written. The list
 * queries rely on those derived columns (canSeeForm, isMuted, isShowOnFormHomePage,
 * stateForFilter). Every "me" check compares against myUserId from the shared preferences wrapper,
 * so results change if that id changes.
 */
package com.syvavia.Models;

import android.text.TextUtils;

import com.syvavia.App.Eko;
import com.syvavia.App.RealmLogger;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.model.FormFieldType;
import com.syvavia.form.model.FormFilterType;
import com.syvavia.form.model.FormResponseTier;
import com.syvavia.form.model.FormResubmitData;
import com.syvavia.form.model.FormStageDeadLineType;
import com.syvavia.form.model.FormStatusType;
import com.syvavia.realm.FormDBv2Getter;
import com.google.common.base.Objects;
import com.google.gson.reflect.TypeToken;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormV2 {

    public static final int CANCEL = 4;

    /**
     * Looks a form up by its id within the given Realm.
     */
    public static FormDBv2 findById(Realm realm, String formId) {
        return FormDBv2Getter.with().idEqualTo(formId).get(realm);
    }

    /**
     * Emits the muted forms, newest activity first, as a Flowable over the live results; isMuted
     * is stored per form by handleFormData for the current user only.
     */
    public static Flowable<RealmResults<FormDBv2>> getMuteForm(Realm realm) {
        RealmResults<FormDBv2> results = FormDBv2Getter.with().isMutedEqualTo(true)
            .sortByLastActivity(Sort.DESCENDING).get(realm);
        return results.asFlowable();
    }

    /**
     * Returns the first form whose comment group id matches.
     */
    public static FormDBv2 findByGroupId(Realm realm, String groupId) {
        return FormDBv2Getter.with().commentGroupIdEqualTo(groupId).first().get(realm);
    }

    /**
     * Runs only when the stored form is currently flagged as read; it appends my id to
     * commentReadBy, clears the read flag and bumps lastActivity to now, which moves the form up
     * in lists sorted by lastActivity.
     */
    public static void updateUnreadCommentForm(final String formId) {
        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) {
                FormDBv2 formDBv2 = FormDBv2Getter.with().idEqualTo(formId).get(realm);
                if (formDBv2 != null && formDBv2.isReadComment()) {
                    RealmList<RealmString> realmStrings = formDBv2.getCommentReadBy();
                    realmStrings.add(new RealmString(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId()));
                    formDBv2.setCommentReadBy(realmStrings);
                    formDBv2.setReadComment(false);
                    formDBv2.setLastActivity(DateTime.now().getMillis());
                }
            }
        });
    }

    /**
     * Does nothing for a null form or one already flagged as read. Otherwise it sets the stored
     * flag inside a transaction and reports the read to the server through FormManager. The form
     * is looked up again by id within the transaction's Realm, not taken from the passed object.
     */
    public static void updateReadComment(SpiceManager spiceManager, FormDBv2 formDBv2) {
        if (formDBv2 != null && !formDBv2.isReadComment()) {
            final String formId = formDBv2.getId();
            RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
                @Override
                public void execute(Realm realm) throws Exception {
                    FormDBv2 formDBv2 = FormDBv2Getter.with().idEqualTo(formId).get(realm);
                    formDBv2.setReadComment(true);
                }
            });
            FormManager.readFormComment(spiceManager, formId);
        }
    }

    /**
     * Same pattern as updateReadComment, but for the form-info read flag and FormManager.readForm.
     */
    public static void updateReadInfo(SpiceManager spiceManager, FormDBv2 formDBv2) {
        if (formDBv2 != null && !formDBv2.isReadInfo()) {
            final String formId = formDBv2.getId();
            RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
                @Override
                public void execute(Realm realm) throws Exception {
                    FormDBv2 formDBv2 = FormDBv2Getter.with().idEqualTo(formId).get(realm);
                    formDBv2.setReadInfo(true);
                }
            });
            FormManager.readForm(spiceManager, formId);
        }
    }

    /**
     * Keeps only forms that are shown on the home page and not muted by me; both columns are
     * written by handleFormData.
     */
    private static RealmQuery<FormDBv2> getQueryUnMuted(RealmQuery<FormDBv2> formDBv2RealmQuery) {
        return formDBv2RealmQuery.equalTo("isShowOnFormHomePage", true)
            .equalTo("isMuted", false);
    }

    /**
     * ALL applies no state filter. Any other filter matches its stored stateForFilter key, and
     * PROCESSING also takes AWAITING, because handleFilter turns some submitted forms from
     * PROCESSING into AWAITING. The begin/end group keeps that OR from escaping the visibility
     * conditions of getRealmQueryForm.
     */
    public static Flowable<RealmResults<FormDBv2>> getFormWithFilterSortByLastActivity(Realm realm, FormFilterType formFilterType) {
        RealmQuery<FormDBv2> realmQuery = getRealmQueryForm(realm);
        if (!FormFilterType.ALL.equals(formFilterType)) {
            realmQuery.beginGroup().equalTo("stateForFilter", formFilterType.getFilterKey());

            if (FormFilterType.PROCESSING.equals(formFilterType)){
                realmQuery.or().equalTo("stateForFilter", FormFilterType.AWAITING.getFilterKey());
            }
            realmQuery.endGroup();
        }
        // Sorted newest first; the emitted results pass through RealmUtil.filterValidRealmResults
        // before subscribers see them.
        return realmQuery
            .sort("lastActivity", Sort.DESCENDING)
            .findAll()
            .asFlowable()
            .filter(RealmUtil.filterValidRealmResults());
    }

    /**
     * True as soon as any responder in any tier has a non-null, non-zero responded date; zero
     * counts as "not responded" here as in the other checks.
     */
    public static boolean hasResponse(FormDBv2 formDBv2) {
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            for (FormResponderDB responderDB : formResponseTierDB.getResponders()) {
                if (responderDB.getRespondedDate() != null && responderDB.getRespondedDate() != 0L) {
                    return true;
                }
            }
        }
        return false;
    }

    public static RealmQuery<FormDBv2> getRealmQueryForm(Realm realm) {
        String userId = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
        RealmQuery<FormDBv2> realmQuery = realm.where(FormDBv2.class)
            .equalTo("canSeeForm", true)
            .beginGroup()
            .equalTo("responseTiers.responders.userId", userId)
            .or()
            .equalTo("senderUserId", userId)
            .endGroup();
        return getQueryUnMuted(realmQuery);
    }

    /**
     * A form counts as unread if either its info or its comments are not flagged as read.
     */
    public static boolean isUnread(FormDBv2 formDBv2) {
        return !formDBv2.isReadInfo() || !formDBv2.isReadComment();
    }

    /**
     * Unlike getRealmQueryForm, this adds no visibility, mute or home-page conditions, so it can
     * return forms that do not appear in the list.
     */
    public static List<FormDBv2> getAllUnread(Realm realm) {
        return realm.where(FormDBv2.class)
            .beginGroup()
            .equalTo("isReadInfo", false)
            .or()
            .equalTo("isReadComment", false)
            .endGroup()
            .findAll();
    }

    /**
     * Parses, enriches and upserts one form synchronously, then reads it back by id from
     * RealmLogger's instance. The lookup can still use dataFormResult because handleFormData edits
     * that same object in place.
     */
    public static FormDBv2 saveJsonObjectDataResultToFormDBv2(final JSONObject dataFormResult) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) throws Exception {
                // handleFormData must run before Gson mapping so the currentTier flags and
                // responder ids it adds end up in the model that handleDataFormDBv2 reads.
                JSONObject responses = handleFormData(dataFormResult);
                FormDBv2 formDBv2 = EkoGsonProvider.get().fromJson(responses.toString(), FormDBv2.class);
                realm.copyToRealmOrUpdate(handleDataFormDBv2(formDBv2));
            }
        });
        return findById(RealmLogger.getInstance(), dataFormResult.optString("id"));
    }

    /**
     * Lighter path that skips handleFormData and every derived column except the two read flags.
     * Realm needs the caller to be inside a write transaction for copyToRealmOrUpdate.
     */
    public static void createPartial(Realm realm, JSONObject dataFormResult) {
        FormDBv2 formDBv2 = EkoGsonProvider.get().fromJson(dataFormResult.toString(), FormDBv2.class);
        formDBv2 = handleReadForm(formDBv2);
        realm.copyToRealmOrUpdate(formDBv2);
    }

    /**
     * Order matters: the tier number, my-current-tier flag and filter state all read the
     * isCurrentTier flags that handleFormData wrote into the JSON. handleFilter runs last and may
     * overwrite stateForFilter coming from the JSON.
     */
    private static FormDBv2 handleDataFormDBv2(FormDBv2 formDBv2) {
        formDBv2 = handleSeeForm(formDBv2);
        formDBv2 = handleReadForm(formDBv2);
        // Flattened responder ids across all tiers, later stored on the form.
        RealmList<RealmString> receiverIds = getReceiverIds(formDBv2.getResponseTiers());
        formDBv2.setReceiverIds(receiverIds);
        boolean isMyCurrentTier = isInCurrentTier(formDBv2);
        int currentTier = getCurrentResponseTierNumber(formDBv2.getResponseTiers());
        int tierSize = getResponseTierSize(formDBv2.getResponseTiers());

        formDBv2.setMyCurrentTier(isMyCurrentTier);
        formDBv2.setCurrentTierNumber(currentTier);
        formDBv2.setTierSize(tierSize);

        formDBv2 = handleFilter(formDBv2);
        return formDBv2;
    }

    /**
     * Edits the JSON in place and returns the same object. Only tiers whose status parses to a
     * known value get a currentTier flag. For a form with status SUBMITTED and tier statuses
     * APPROVED, SUBMITTED, SUBMITTED, the tiers get false, true, false: the first SUBMITTED or
     * REJECTED tier wins, and checkTierCurrent blocks any later one. A CANCEL form never gets a
     * true flag on that branch.
     */
    public static JSONObject handleFormData(JSONObject dataFormResult) throws JSONException {
        String formId = dataFormResult.getString("id");
        FormStatusType formLastCurrentResponseTier = FormStatusType.fromKeyString(dataFormResult.getString("status"));
        JSONArray jsonTiers = dataFormResult.optJSONArray("responseTiers");
        boolean checkTierCurrent = false;
        int countTier = 0;
        // Number of tiers with at least one responder, used to spot the last such tier on an
        // approved form.
        int formUserTiers = getSizeTierHasApprover(jsonTiers);
        if (jsonTiers != null && jsonTiers.length() != 0) {
            for (int i = 0; i < jsonTiers.length(); i++) {
                JSONObject jsonObjectTiers = jsonTiers.getJSONObject(i);
                FormStatusType statusTier = FormStatusType.fromKeyString(jsonObjectTiers.optString("status",""));
                // Tiers with no status or an unknown one are not counted and get no currentTier
                // key, but they still get an orgData snapshot.
                if (jsonObjectTiers.has("status") && !Objects.equal(FormStatusType.UNKNOWN,statusTier)) {
                    countTier++;
                    if (jsonObjectTiers.has("responders")) {
                        JSONArray jsonArrayResponders = jsonObjectTiers.getJSONArray("responders");
                        for (int j = 0; j < jsonArrayResponders.length(); j++) {
                            JSONObject jsonResponder = jsonArrayResponders.getJSONObject(j);
                            // Index i is the position in the full tiers array, skipped tiers
                            // included, so form "f1", user "u7" in the first tier gives id
                            // "f1-u7-0".
                            String responseId = getResponseId(formId, jsonResponder.optString("userId"), i);
                            jsonResponder.put("id", responseId);
                        }
                    }

                    // For an APPROVED form, the tier whose running count of known-status tiers
                    // equals the number of tiers with responders becomes current. With 2 such
                    // tiers, the second known-status tier is marked.
                    if (Objects.equal(FormStatusType.APPROVED, formLastCurrentResponseTier) && formUserTiers == countTier) {
                        checkTierCurrent = true;
                        jsonObjectTiers.put("currentTier", true);
                    } else if (jsonObjectTiers.has("status") && (Objects.equal(FormStatusType.SUBMITTED, statusTier) || Objects.equal(FormStatusType.REJECTED, statusTier))){
                        // Even a SUBMITTED or REJECTED tier gets false on a cancelled form or once
                        // an earlier tier is already current.
                        if (!Objects.equal(FormStatusType.CANCEL, formLastCurrentResponseTier) && !checkTierCurrent) {
                            checkTierCurrent = true;
                            jsonObjectTiers.put("currentTier", true);
                        } else {
                            jsonObjectTiers.put("currentTier", false);
                        }
                    }else {
                        jsonObjectTiers.put("currentTier", false);
                    }
                }
                // The snapshot is taken after the responder ids and currentTier flag were added,
                // so orgData holds them too.
                jsonObjectTiers.put("orgData", jsonObjectTiers.toString());

            }
        }
        // isMuted is true only if my user id appears in mutedBy. The home-page flag is always set
        // to true for server data.
        JSONArray mutedUsers = dataFormResult.optJSONArray("mutedBy");
        dataFormResult.put("isMuted", isMuted(mutedUsers));
        dataFormResult.put("isShowOnFormHomePage", true);

        // A key that is present is normalised to a boolean: "false" or false keeps false, and any
        // value optBoolean cannot read becomes true. A missing key stays missing.
        if (dataFormResult.has("showDueDate")) {
            dataFormResult.put("showDueDate", dataFormResult.optBoolean("showDueDate", true));
        }
        if (dataFormResult.has("showSubject")) {
            dataFormResult.put("showSubject", dataFormResult.optBoolean("showSubject", true));
        }
        // Each data field keeps its own raw JSON under org_field, taken before Gson mapping.
        JSONArray dataFields = dataFormResult.optJSONArray("data");
        for (int i = 0; i < dataFields.length(); i++) {
            JSONObject field = dataFields.getJSONObject(i);
            field.put("org_field", field.toString());
        }

        return dataFormResult;
    }

    /**
     * Counts tiers whose responders array exists and is non-empty; an empty or null array gives 0.
     */
    private static int getSizeTierHasApprover(JSONArray jsonTiers) throws JSONException {
        int formUserTiers = 0;
        if (jsonTiers != null && jsonTiers.length() != 0) {
            for (int i = 0; i < jsonTiers.length(); i++) {
                JSONObject jsonObjectTiers = jsonTiers.getJSONObject(i);
                if (jsonObjectTiers.has("responders")) {
                    JSONArray jsonArrayResponders = jsonObjectTiers.getJSONArray("responders");
                    if (jsonArrayResponders.length() > 0) {
                        formUserTiers+=1;
                    }
                }
            }
        }
        return formUserTiers;
    }

    /**
     * Returns true once my id appears among the mutedBy entries; null or empty means not muted.
     */
    private static boolean isMuted(JSONArray mutedBy) {
        boolean isMuted = false;

            if (mutedBy != null && mutedBy.length() != 0){
                for (int i = 0; i < mutedBy.length(); i++) {
                    String muteId = mutedBy.optString(i);
                    if (Objects.equal(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId(), muteId)) {
                        isMuted = true;
                        break;
                    }
                }
        }
        return isMuted;
    }

    private static FormDBv2 handleFilter(FormDBv2 formDBv2) {
        boolean isSubmitted = FormStatusType.SUBMITTED.getStatusString().equals(formDBv2.getStatus());
        boolean isDrafted = FormStatusType.DRAFTED.getStatusString().equals(formDBv2.getStatus());
        if (isSubmitted) {
            formDBv2.setStateForFilter(FormFilterType.PROCESSING.getFilterKey());
            for (FormResponseTierDB formResponseTierDB: formDBv2.getResponseTiers()) {
                if (formResponseTierDB.isCurrentTier()) {
                    for (FormResponderDB formResponderDB: formResponseTierDB.getResponders()) {
                        if (Objects.equal(formResponderDB.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                            if ((formResponderDB.getRespondedDate() == null) || formResponderDB.getRespondedDate() == 0L) {
                                formDBv2.setStateForFilter(FormFilterType.AWAITING.getFilterKey());
                            }
                            // Stops at my entry in the current tier; a second entry with my id in
                            // the same tier is never looked at.
                            break;
                        }
                    }
                    // Only the first tier flagged current is examined.
                    break;
                }
            }
        } else {
            if (isDrafted) {
                formDBv2.setStateForFilter(FormFilterType.AWAITING.getFilterKey());
            } else if (FormStatusType.OTHER.getStatusString().equals(formDBv2.getStatus())) {
                formDBv2.setStateForFilter(FormFilterType.OTHER.getFilterKey());
            } else if (FormStatusType.REJECTED.getStatusString().equals(formDBv2.getStatus())) {
                formDBv2.setStateForFilter(FormFilterType.REJECTED.getFilterKey());
            } else if (FormStatusType.APPROVED.getStatusString().equals(formDBv2.getStatus())) {
                formDBv2.setStateForFilter(FormFilterType.COMPLETED.getFilterKey());
            } else if (FormStatusType.CANCEL.getStatusString().equals(formDBv2.getStatus())) {
                formDBv2.setStateForFilter(FormFilterType.CANCELED.getFilterKey());
            }
        }
        return formDBv2;
    }

    /**
     * Processes a batch like saveJsonObjectDataResultToFormDBv2 but through
     * executeTransactionAsync, and returns the input array itself. Because handleFormData edits
     * each element in place, the objects in that array gain the added keys once the transaction
     * body runs.
     */
    public static JSONArray saveJsonArrayDataResultToFormDBv2(final JSONArray dataFormResult) {
        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) throws Exception {
                JSONArray formArrayJsonHandle = new JSONArray();
                for (int i= 0; i< dataFormResult.length(); i++) {
                    JSONObject object = dataFormResult.getJSONObject(i);
                    object = handleFormData(object);
                    formArrayJsonHandle.put(object);
                }
                // The whole batch is mapped through one Gson call on the rebuilt array, so one
                // malformed element stops the mapping for all of them.
                List<FormDBv2> formDBv2List = EkoGsonProvider.get().fromJson(formArrayJsonHandle.toString(), new TypeToken<List<FormDBv2>>() {}.getType());
                List<FormDBv2> formDBv2ListHandled = new ArrayList<>();
                for (FormDBv2 formDBv2:
                     formDBv2List) {
                    formDBv2 = handleDataFormDBv2(formDBv2);

                    if (!formDBv2.getData().isEmpty()){
                        formDBv2.setData(formDBv2.getData());
                    }
                    formDBv2ListHandled.add(formDBv2);
                }
                realm.copyToRealmOrUpdate(formDBv2ListHandled);
            }
        });
        // The same array instance that was passed in.
        return dataFormResult;
    }

    /**
     * True if my id is in commentReadBy; feeds the stored read-comment flag through
     * handleReadForm.
     */
    public static boolean hasAccountReadComment(FormDBv2 formDBv2) {
        String myUserId = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
        for (RealmString realmString : formDBv2.getCommentReadBy()) {
            if (realmString.getValue().equals(myUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if my id is in readBy; Objects.equal also matches two null values.
     */
    public static boolean hasAccountReadInfo(FormDBv2 formDBv2) {
        for (RealmString userId : formDBv2.getReadBy()) {
            if (Objects.equal(userId.getValue(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds "formId-responderId-tier", for example "f1-u7-2". Any of the parts may itself contain
     * hyphens, so the result is not split back apart here.
     */
    public static String getResponseId(String formId, String responderId, int tier) {
        return String.format("%s-%s-%s", formId, responderId, tier);
    }

    /**
     * Empty string when the responder has no data object.
     */
    public static String getResponderLabel(FormResponderDB formResponderDB) {
        return formResponderDB.getData() != null ? formResponderDB.getData().getLabel() : "";
    }

    public static boolean isShowFormCommentAllTier(Realm realm, String formId) {
        FormDBv2 formDBv2 = realm.where(FormDBv2.class).equalTo("id", formId)
            .equalTo("responseTiers.responders.userId", EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
            .findFirst();
        return isSender(realm, formId) || formDBv2 != null;
    }

    private static boolean isSender(Realm realm, String formId) {
        FormDBv2 formDBv2 = findById(realm, formId);
        return Objects.equal(formDBv2.getSenderUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId());
    }

    /**
     * Result holder for isMyResponded; both flags start false.
     */
    public static class Responded {

        private boolean isResponded;
        private boolean isRespondedAllTier;

        public boolean isResponded() {
            return isResponded;
        }

        public void setResponded(boolean responded) {
            isResponded = responded;
        }

        public boolean isRespondedAllTier() {
            return isRespondedAllTier;
        }

        public void setRespondedAllTier(boolean respondedAllTier) {
            isRespondedAllTier = respondedAllTier;
        }
    }

    /**
     * Scans every tier for entries with my id. Any answered entry sets isResponded, while
     * isRespondedAllTier takes the value of the last matching entry. If tier 1 is answered and
     * tier 2 is not, the result is responded=true and allTier=false; if the order is reversed,
     * allTier comes out true.
     */
    public static Responded isMyResponded(FormDBv2 formDBv2) {
        Responded responded = new Responded();
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            for (FormResponderDB respondersDB : formResponseTierDB.getResponders()) {
                if (Objects.equal(respondersDB.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                    // A null or zero responded date both count as not answered.
                    if ((respondersDB.getRespondedDate() == null) || respondersDB.getRespondedDate() == 0L) {
                        responded.setRespondedAllTier(false);
                    } else {
                        responded.setResponded(true);
                        responded.setRespondedAllTier(true);
                    }
                }
            }
        }
        return responded;
    }

    /**
     * Due date of the first tier flagged current, or null if no tier is current or that tier has
     * no due date.
     */
    public static Long getDuedateFromCurrentTier(FormDBv2 formDBv2) {
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            if (formResponseTierDB.isCurrentTier()) {
                if (formResponseTierDB.getDueDate() != null) {
                    return formResponseTierDB.getDueDate();
                }
                break;
            }
        }
        return null;
    }

    public static boolean isWaitingMyAction(FormDBv2 formDBv2) {
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            if (formResponseTierDB.isCurrentTier()) {
                for (FormResponderDB formResponderDB : formResponseTierDB.getResponders()) {
                    if (Objects.equal(formResponderDB.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                        return (formResponderDB.getRespondedDate() == null) || formResponderDB.getRespondedDate() == 0L;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * True if my id is among the responders of the first current tier.
     */
    public static boolean isInCurrentTier(FormDBv2 formDBv2) {
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            if (formResponseTierDB.isCurrentTier()) {
                for (FormResponderDB formResponderDB : formResponseTierDB.getResponders()) {
                    if (Objects.equal(formResponderDB.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    public static boolean isMyRespondedCurrentTier(FormDBv2 formDBv2) {
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            if (formResponseTierDB.isCurrentTier()) {
                for (FormResponderDB formResponderDB : formResponseTierDB.getResponders()) {
                    if (Objects.equal(formResponderDB.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                        return (formResponderDB.getRespondedDate() != null && formResponderDB.getRespondedDate() != 0L);
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Counts tiers that have responders, the same rule getSizeTierHasApprover applies to the raw
     * JSON.
     */
    public static int getResponseTierSize(RealmList<FormResponseTierDB> formResponseTierDBs) {
        int i = 0;
        for (FormResponseTierDB formResponseTierDB : formResponseTierDBs) {
            if (formResponseTierDB.getResponders() != null && !formResponseTierDB.getResponders().isEmpty()) {
                i++;
            }
        }

        return i;
    }

    /**
     * 1-based position of the current tier, counting only tiers with responders. For tiers [no
     * responders, 2 responders, 1 responder current], the count goes 1 then 2 and the result is 2.
     */
    public static int getCurrentResponseTierNumber(RealmList<FormResponseTierDB> formResponseTierDBs) {
        int i = 0;
        for (FormResponseTierDB formResponseTierDB : formResponseTierDBs) {
            if (formResponseTierDB.getResponders() != null && !formResponseTierDB.getResponders().isEmpty()) {
                i++;
                if (formResponseTierDB.isCurrentTier()) {
                    return i;
                }
            }
        }

        // no current tier among tiers with responders
        i = 1;
        return i;
    }

    /**
     * Builds a resubmit template from a stored form with only the first tier and that tier's first
     * responder. It expects at least one tier with at least one responder, because
     * RealmList.first() throws on an empty list.
     */
    public static FormResubmitData setupDraftForm(final FormDBv2 formDBv2) {
        FormResubmitData formResubmitData = new FormResubmitData();
        FormFieldTemplateModel formFieldTemplateModel = new FormFieldTemplateModel();
        String subject = formDBv2.getSubject();
        Long duedate = formDBv2.getDueDate();
        String name = formDBv2.getName();
        boolean isShowDueDate = formDBv2.isShowDueDate();
        boolean isShowSubject = formDBv2.isShowSubject();
        FormResponseTierDB formResponseTierDB = formDBv2.getResponseTiers().first();
        ArrayList<String> recipientIds = new ArrayList<>();
        recipientIds.add(formResponseTierDB.getResponders().first().getUserId());
        FormResponseTier tier1 = new FormResponseTier();
        tier1.setTier(formResponseTierDB.getTier());
        tier1.setRecipientIds(recipientIds);
        tier1.setOrgData(formResponseTierDB.getOrgData());
        // No allowed responders are carried into the draft tier.
        tier1.setAllowedResponders(new ArrayList<>());
        List<FormResponseTier> responseTiers = new ArrayList<>();
        responseTiers.add(tier1);
        List<FormFieldDB> formFieldDBS = new ArrayList<>();
        // copyFromRealm gives detached copies of the fields, so later edits to the template do not
        // write to the database.
        formFieldDBS.addAll(RealmLogger.getInstance().copyFromRealm(formDBv2.getData()));
        formFieldTemplateModel.setFields(formFieldDBS);
        formFieldTemplateModel.setSubject(subject);
        formFieldTemplateModel.setDuedate(duedate);
        formFieldTemplateModel.setName(name);
        formFieldTemplateModel.setShowDueDate(isShowDueDate);
        formFieldTemplateModel.setShowSubject(isShowSubject);
        formFieldTemplateModel.setResponseTiers(responseTiers);
        formResubmitData.setFormFieldTemplateModel(formFieldTemplateModel);
        formResubmitData.setFormResponseTierDBs(formDBv2.getResponseTiers());
        return formResubmitData;
    }

    /**
     * Merges old answers into a new template, matching fields by id and skipping ACTION fields.
     * Renamed fields and fields missing from the new template each add one line to their message.
     * The past-due message is filled in when the form or a tier is overdue. newFormFieldDBS is
     * edited in place, and the template itself is both changed and returned inside the result.
     */
    public static FormResubmitData setupResendForm(final FormDBv2 formDBv2, final FormFieldTemplateModel formFieldTemplateModel) {
        FormResubmitData formResubmitData = new FormResubmitData();
        String msgNameChange = "";
        String msgFieldRemove = "";

        String subject = formDBv2.getSubject();
        Long duedate = formDBv2.getDueDate();
        RealmList<FormResponseTierDB> responseTiers = formDBv2.getResponseTiers();
        long now = Calendar.getInstance().getTimeInMillis();

        List<FormFieldDB> newFormFieldDBS = formFieldTemplateModel.getFields();
        for (FormFieldDB oldFormFieldDB : formDBv2.getData()) {
            FormFieldType formFieldType = FormFieldType.fromKeyString(oldFormFieldDB.getType());
            if (!FormFieldType.ACTION.equals(formFieldType)) {
                boolean isRemoveField = true;
                for (FormFieldDB newFormFieldDB : newFormFieldDBS) {
                    // An old field can match several new fields with the same id, and each match
                    // receives the values.
                    if (Objects.equal(newFormFieldDB.getId(), oldFormFieldDB.getId())) {
                        isRemoveField = false;
                        // Each rename adds a line in the form the string resource defines, using
                        // the old and new names.
                        if (!Objects.equal(oldFormFieldDB.getName(), newFormFieldDB.getName())) {
                            msgNameChange += Eko.get().getString(R.string.forms_resubmit_message_field_name_change,
                                    oldFormFieldDB.getName(), newFormFieldDB.getName()) + "\n";
                        }
                        if (oldFormFieldDB.getDynamicValue() != null) {
                            if (Objects.equal(FormFieldType.ATTACHMENT, formFieldType)
                                && oldFormFieldDB.getDynamicValue().getAttachments() != null) {
                                // Existing attachments are tagged with this form's id inside their
                                // own synchronous transaction, then shared with the matching new
                                // field.
                                final RealmList<AttachmentDB> attachmentDBS =
                                    oldFormFieldDB.getDynamicValue().getAttachments();

                                RealmUtil.executeTransaction(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
                                    @Override
                                    public void execute(Realm realm) throws Exception {
                                        for (AttachmentDB attachmentDB : attachmentDBS) {
                                            attachmentDB.setRefFormId(formDBv2.getId());
                                        }
                                    }
                                });
                                newFormFieldDB.getDynamicValue().setAttachments(attachmentDBS);
                            }

                            // A null comment is stored as an empty string.
                            String comment = oldFormFieldDB.getDynamicValue().getComment();
                            RealmList<CustomValueDB> valueDBS = oldFormFieldDB.getDynamicValue().getCustomValues();
                            newFormFieldDB.getDynamicValue().setComment(TextUtils.isEmpty(comment) ? "" : comment);
                            newFormFieldDB.getDynamicValue().setCustomValues(valueDBS);
                        }
                        // The top-level value is copied even when the old field has no dynamic
                        // value.
                        newFormFieldDB.setValue(oldFormFieldDB.getValue());
                    }
                }
                if (isRemoveField) {
                    msgFieldRemove += Eko.get().getString(R.string.forms_resubmit_message_field_remove,
                            oldFormFieldDB.getName()) + "\n";
                }
            }
        }
        formFieldTemplateModel.setFields(newFormFieldDBS);
        formFieldTemplateModel.setSubject(subject);
        formFieldTemplateModel.setDuedate(duedate);
        // Tier due dates on the template are replaced only by stored due dates that are still in
        // the future.
        formFieldTemplateModel.setResponseTiers(setupDueDateTier(formFieldTemplateModel.getResponseTiers(), responseTiers));
        String message = "";
        // No message when (the deadline type is relative, or there is no due date, or it is not
        // yet past) and no tier is overdue. An absolute due date of yesterday gives the message.
        // So does a relative type with any tier due date in the past.
        if ((FormStageDeadLineType.fromKeyString(formDBv2.getStageDeadlineType()).isRelativeType()
                || (duedate == null || now <= duedate)) && !checkTierOverdue(responseTiers)) {
            //do nothing

        } else {
            message = Eko.get().getString(R.string.forms_resubmit_message_past_duedate);
        }
        formResubmitData.setFormFieldTemplateModel(formFieldTemplateModel);
        formResubmitData.setMessageFieldRemove(msgFieldRemove);
        formResubmitData.setMessageFieldNameChange(msgNameChange);
        formResubmitData.setMessagePastDuedate(message);
        formResubmitData.setFormResponseTierDBs(formDBv2.getResponseTiers());
        return formResubmitData;
    }

    /**
     * Tiers are matched by tier number, and a missing or past due date leaves that template tier
     * unchanged.
     */
    private static List<FormResponseTier> setupDueDateTier(List<FormResponseTier> formResponseTiers, RealmList<FormResponseTierDB> responseTierDBs) {
        long now = Calendar.getInstance().getTimeInMillis();
        for (FormResponseTier formResponseTier: formResponseTiers) {
            FormResponseTierDB formResponseTierDB = getFormResponseTierDBFromTier(responseTierDBs, formResponseTier.getTier());
            if (formResponseTierDB != null) {
                Long dueDate = formResponseTierDB.getDueDate();
                if (dueDate != null && dueDate > now) {
                    formResponseTier.setDueDate(dueDate);
                }
            }
        }

        return formResponseTiers;
    }

    /**
     * RealmList.where() needs a managed list, so this expects the stored form's tiers, not
     * detached copies.
     */
    private static FormResponseTierDB getFormResponseTierDBFromTier(RealmList<FormResponseTierDB> responseTierDBs, int tier) {
        return responseTierDBs.where()
                .equalTo("tier", tier).findFirst();
    }

    /**
     * True as soon as any tier has a due date strictly before now.
     */
    private static boolean checkTierOverdue(RealmList<FormResponseTierDB> responseTiers) {
        long now = Calendar.getInstance().getTimeInMillis();
        for (FormResponseTierDB formResponseTierDB: responseTiers) {
            Long dueDate = formResponseTierDB.getDueDate();
            if (dueDate != null && dueDate < now) {
                return true;
            }
        }
        return false;
    }

    /**
     * Derives both stored read flags from my presence in commentReadBy and readBy.
     */
    private static FormDBv2 handleReadForm(FormDBv2 formDBv2) {
        formDBv2.setReadComment(hasAccountReadComment(formDBv2));
        formDBv2.setReadInfo(hasAccountReadInfo(formDBv2));
        return formDBv2;
    }

    /**
     * Keeps tier order and duplicates: a user in two tiers appears twice.
     */
    private static RealmList<RealmString> getReceiverIds(RealmList<FormResponseTierDB> responseTiers) {
        RealmList<RealmString> receiverIds = new RealmList<>();

        for (FormResponseTierDB formResponseTierDB : responseTiers) {
            if (formResponseTierDB.getResponders() != null && !formResponseTierDB.getResponders().isEmpty()) {
                for (FormResponderDB formResponderDB : formResponseTierDB.getResponders()) {
                    receiverIds.add(new RealmString(formResponderDB.getUserId()));
                }
            }
        }
        return receiverIds;
    }

    private static FormDBv2 handleSeeForm(FormDBv2 formDBv2) {
        boolean canSeeForm;

        if (Objects.equal(EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId(), formDBv2.getSenderUserId())) {
            canSeeForm = true;
        } else if (getResponderCanSeeFormAllTier(formDBv2) != null) {
            canSeeForm = true;

        } else {
            canSeeForm = false;
        }

        formDBv2.setCanSeeForm(canSeeForm);
        return formDBv2;
    }

    private static FormResponderDB getResponderCanSeeFormAllTier(FormDBv2 formDBv2) {
        for (FormResponseTierDB formResponseTierDB : formDBv2.getResponseTiers()) {
            for (FormResponderDB formResponderDB : formResponseTierDB.getResponders()) {
                if (Objects.equal(formResponderDB.getUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
                    return formResponderDB;
                }
            }
        }
        return null;
    }

    /**
     * True only when the field has a dynamic value whose custom value list is non-null and
     * non-empty.
     */
    public static boolean hasCustomvalue(FormFieldDB f) {
        return f.getDynamicValue() != null  && f.getDynamicValue().getCustomValues() != null && ! f.getDynamicValue().getCustomValues().isEmpty();
    }
}
