/*
 * FormCreatePresenter makes the decisions; this activity keeps the screen's state and answers the
 * presenter's FormCreateView calls. The state lives in four maps: inputs holds the view made for
 * each template field, recipientIds the chosen user ids of each tier, userNames the names shown
 * for those ids, and tierDueDates the due time given to a tier. inputs and recipientIds are
 * LinkedHashMaps because positions in their insertion order matter: attachment request codes and
 * the last-tier index are counted in it. prepareView must run before createViewGetData, which
 * reads the template it stores; setRecipient may come before or after it, since prepareView adds
 * only tiers not yet present.
 */
package com.syvavia.form.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvavia.Models.DynamicValueDB;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormResponderDB;
import com.syvavia.Models.FormResponseTierDB;
import com.syvavia.common.intent.FileProviderIntent;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.eko.intent.OpenFormCreateIntent;
import com.syvavia.eko.intent.OpenFormPreviewIntent;
import com.syvavia.eko.intent.OpenGroupHierarchyAssigneeChooserIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.form.Utils.FormUserNames;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.model.FormFieldType;
import com.syvavia.form.model.FormOpenPreviewModel;
import com.syvavia.form.model.FormOpenRecipientModel;
import com.syvavia.form.model.FormResponseTier;
import com.syvavia.form.model.FormUserModel;
import com.syvavia.form.presenter.FormCreatePresenter;
import com.syvavia.form.view.FormCreateView;
import com.syvavia.form.views.FormFileAttachmentFieldView;
import com.syvavia.realm.FormDBv2Getter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmList;

/**
 * Form creation screen, opened by OpenFormCreateIntent (a template, a draft to continue or a form to resend): the
 * template's fields, the recipients of each level, the due date; next opens the preview, whose sending closes this.
 */
public class FormCreateActivity extends BaseActivity implements FormCreateView {
    /**
     * Request code of the preview screen; an OK result from it goes to
     * onActivityResultFromRequestCreateForm.
     */
    private static final int REQUEST_PREVIEW = 1;
    /**
     * Base request code for file picks: the attachment at position k in inputs uses 300 + k, e.g.
     * 301 for the second input.
     */
    private static final int REQUEST_FILE = 300;
    private FormCreatePresenter presenter;
    private FormFieldTemplateModel template;
    private final Map<String, View> inputs = new LinkedHashMap<>();
    private final Map<Integer, ArrayList<String>> recipientIds = new LinkedHashMap<>();
    /**
     * Never cleared: names from FormUserNames and from the chooser pile up, and a later name for
     * an id replaces the earlier one.
     */
    private final Map<String, String> userNames = new HashMap<>();
    /**
     * Written only by setDueDateResultToLastTier; a tier with no entry has no due date, read as 0
     * or as JSON null.
     */
    private final Map<Integer, Long> tierDueDates = new HashMap<>();

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_form_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the click listeners below, which all forward to it.
        presenter = new FormCreatePresenter(this, this);
        findViewById(R.id.form_create_next).setOnClickListener(v -> presenter.onClickNext());
        findViewById(R.id.form_create_due_date).setOnClickListener(v -> presenter.onClickDueDate());
        findViewById(R.id.form_create_clear_due_date).setOnClickListener(v -> presenter.onClickClearDateTimeData());
        presenter.init(spiceManager(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result goes to onActivityResultNotOK whatever its request code; only OK
        // results are split, with the preview's going to its own handler and the rest, such as
        // file picks and chosen users, to onActivityResult.
        if (resultCode != RESULT_OK) {
            presenter.onActivityResultNotOK(requestCode);
        } else if (requestCode == REQUEST_PREVIEW) {
            presenter.onActivityResultFromRequestCreateForm(resultCode);
        } else {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String templateId() {
        // A continued or resent form may arrive without a template id; then the stored form with
        // the intent's form id supplies it, and if no such form is stored the intent's own id is
        // returned as it is.
        String id = OpenFormCreateIntent.getFormTemplateId(getIntent());
        FormDBv2 form = TextUtils.isEmpty(id) ? FormDBv2Getter.with().idEqualTo(OpenFormCreateIntent.getFormId(getIntent())).get() : null;
        return form == null ? id : form.getTemplateId();
    }

    @Override
    public void showLoadingView(boolean show) {
        if (show) showProgressDialog();
        else dismissProgressDialog();
    }

    @Override
    public void setRecipient(RealmList<FormResponseTierDB> responseTierDBs, List<FormResponseTier> responseTiers) {
        // Each stored tier's responder ids replace that tier's list, and all ids are gathered so
        // that one FormUserNames query names them together.
        List<String> all = new ArrayList<>();
        for (FormResponseTierDB tier : responseTierDBs) {
            ArrayList<String> ids = new ArrayList<>();
            for (FormResponderDB responder : tier.getResponders()) ids.add(responder.getUserId());
            recipientIds.put(tier.getTier(), ids);
            all.addAll(ids);
        }
        // Bound to the activity until DESTROY; each emission merges the names and redraws the tier
        // rows, first with ids standing in for users not yet loaded, then with their names once
        // they arrive.
        FormUserNames.of(spiceManager(), all).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(names -> {
            userNames.putAll(names);
            showTiers();
        }, new BaseErrorConsumer());
    }

    @Override
    public void showErrorDialog(String message) {
        Dialogs.showError(getSupportFragmentManager(), message);
    }

    @Override
    public void showDialogDetail(String message) {
        // A null or empty message shows nothing, unlike showErrorDialog.
        if (!TextUtils.isEmpty(message)) Dialogs.showError(getSupportFragmentManager(), message);
    }

    @Override
    public void prepareView(FormFieldTemplateModel template) {
        this.template = template;
        // The subject keeps what it already holds when the template has none.
        setTitle(template.getName());
        EditText subject = findViewById(R.id.form_create_subject);
        if (template.getSubject() != null) subject.setText(template.getSubject());
        LinearLayout fields = findViewById(R.id.form_create_fields);
        // Both are cleared so that a second prepareView rebuilds the fields instead of adding them
        // twice.
        fields.removeAllViews();
        inputs.clear();
        for (FormFieldDB field : template.getFields()) {
            FormFieldType type = FormFieldType.fromKeyString(field.getType());
            // ACTION fields get no input view, and createViewGetData still returns them unchanged.
            if (type == FormFieldType.ACTION) continue;
            if (type == FormFieldType.ATTACHMENT) {
                FormFileAttachmentFieldView files = new FormFileAttachmentFieldView(this, field);
                // inputs.size() is this view's position, because add puts it in next;
                // createViewAddFile counts back to it from the code.
                int requestCode = REQUEST_FILE + inputs.size();
                files.setOnAddFile(() -> presenter.onClickAddFile(requestCode));
                add(fields, field, files);
            } else {
                EditText input = new EditText(this);
                input.setHint(field.getName());
                input.setText(field.getValue());
                add(fields, field, input);
            }
        }
        for (FormResponseTier tier : template.getResponseTiers()) {
            // Tiers already filled by setRecipient keep their recipients; new tiers start empty,
            // which shows the choose prompt and fails checkTierCondition.
            if (!recipientIds.containsKey(tier.getTier())) recipientIds.put(tier.getTier(), new ArrayList<>());
        }
        showTiers();
        findViewById(R.id.form_create_due_date).setVisibility(template.isShowDueDate() ? View.VISIBLE : View.GONE);
    }

    private void add(LinearLayout fields, FormFieldDB field, View input) {
        inputs.put(field.getId(), input);
        fields.addView(input);
    }

    private void showTiers() {
        LinearLayout tiers = findViewById(R.id.form_create_tiers);
        tiers.removeAllViews();
        // One row per tier in recipientIds order, rebuilt from scratch on every call; an id with
        // no known name is shown as the id itself.
        for (Map.Entry<Integer, ArrayList<String>> tier : recipientIds.entrySet()) {
            TextView row = new TextView(this);
            row.setPadding(0, 24, 0, 24);
            List<String> names = new ArrayList<>();
            for (String id : tier.getValue()) names.add(userNames.containsKey(id) ? userNames.get(id) : id);
            // An empty tier shows the choose-recipients text in place of names.
            row.setText(getString(R.string.forms_level_recipients, tier.getKey(),
                    names.isEmpty() ? getString(R.string.forms_choose_recipients) : TextUtils.join(", ", names)));
            row.setOnClickListener(v -> {
                FormOpenRecipientModel recipient = new FormOpenRecipientModel();
                recipient.setTier(tier.getKey());
                presenter.onClickApproverView(recipient);
            });
            tiers.addView(row);
        }
    }

    @Override
    public void createViewDisableProgressbar(int requestCode) {
        dismissProgressDialog();
    }

    @Override
    public void setResultAndFinish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void createViewAddFile(int requestCode, Intent data) {
        // E.g. code 301 gives index 1; the loop counts index down once per input and hands the
        // data to the input where it reaches zero, if that input is an attachment view.
        int index = requestCode - REQUEST_FILE;
        for (View input : inputs.values()) {
            if (index-- == 0 && input instanceof FormFileAttachmentFieldView) ((FormFileAttachmentFieldView) input).onFilePicked(data);
        }
    }

    @Override
    public void createViewSetImageFile(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void setResultUser(Bundle extras) {
        Intent result = new Intent().putExtras(extras);
        // The extras are wrapped in an Intent so the chooser intent's static getters can read
        // them.
        int tier = OpenGroupHierarchyAssigneeChooserIntent.getTier(result);
        ArrayList<String> ids = new ArrayList<>();
        for (FormUserModel user : OpenGroupHierarchyAssigneeChooserIntent.getSelectedHierarchyUsers(result)) {
            ids.add(user.get_id());
            userNames.put(user.get_id(), user.getFullName());
        }
        // The chosen ids replace the tier's earlier list rather than adding to it, so choosing
        // nobody leaves the tier empty.
        recipientIds.put(tier, ids);
        showTiers();
    }

    @Override
    public void openRecipientChooser(FormOpenRecipientModel recipient) {
        // The tier's current ids go along as the selection, which is null for a tier not in
        // recipientIds.
        startActivityForResult(new OpenGroupHierarchyAssigneeChooserIntent(this, templateId(), recipient.getTier(), false)
                .setGroupId(OpenFormCreateIntent.getGroupId(getIntent()))
                .setSelectedUserIds(recipientIds.get(recipient.getTier())), FormCreatePresenter.REQUEST_SELECT_USERS);
    }

    @Override
    public RealmList<FormFieldDB> createViewGetData() {
        RealmList<FormFieldDB> data = new RealmList<>();
        for (FormFieldDB field : template.getFields()) {
            View input = inputs.get(field.getId());
            if (input instanceof EditText) {
                // Values are written back into the template's own field objects, so the returned
                // list holds those same objects, now updated.
                field.setValue(((EditText) input).getText().toString());
            } else if (input instanceof FormFileAttachmentFieldView) {
                DynamicValueDB files = ((FormFileAttachmentFieldView) input).getFieldData();
                // One attachment field without data makes the whole result null, while the fields
                // already processed keep their new values.
                if (files == null) return null;
                field.setDynamicValue(files);
            }
            data.add(field);
        }
        return data;
    }

    @Override
    public boolean checkTierCondition() {
        // True only when every tier has at least one recipient, and also true when there are no
        // tiers.
        for (ArrayList<String> ids : recipientIds.values()) if (ids.isEmpty()) return false;
        return true;
    }

    @Override
    public void showReceiverWarning(boolean show) {
        findViewById(R.id.form_create_receiver_warning).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirmDialogGoToNextPage(boolean canGoToNextPage, String message) {
        // When the presenter says no, the message is shown as an error and no confirmation is
        // asked.
        if (!canGoToNextPage) {
            Dialogs.showError(getSupportFragmentManager(), message);
            return;
        }
        ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
            @Override
            public void run(boolean yes) {
                if (yes) presenter.onClickGoToNextPage();
            }
        }, message).show(getSupportFragmentManager(), "com.syvavia.eko.ConfirmDialog");
    }

    @Override
    public void showTimeDialog(GregorianCalendar suggested, int year, int month, int dayOfMonth) {
        // Opens at the suggested time, or else at 9:00 on the chosen day; the picker runs in
        // 24-hour mode.
        DateTime at = suggested == null ? new DateTime(year, month, dayOfMonth, 9, 0) : new DateTime(suggested);
        new TimePickerDialog(this, (view, hour, minute) -> presenter.onTimeSetDueDate(new DateTime(year, month, dayOfMonth, hour, minute).getMillis()),
                at.getHourOfDay(), at.getMinuteOfHour(), true).show();
    }

    @Override
    public void showDateDialog() {
        DateTime today = DateTime.now();
        // DatePickerDialog counts months from 0 and Joda from 1, so March, month 3, opens as 2.
        new DatePickerDialog(this, (view, year, month, day) -> presenter.onDateSetDueDate(year, month, day),
                today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth()).show();
    }

    @Override
    public void showClearDueDate(boolean show) {
        findViewById(R.id.form_create_clear_due_date).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFormDueDate(long dueDate) {
        // Formatted in the default time zone and locale as day, short month name, year and 24-hour
        // time.
        setDueDateResult(new DateTime(dueDate).toString("dd MMM yyyy HH:mm"));
    }

    @Override
    public JSONArray getResponseTiers() {
        // One object per tier in recipientIds order: the tier, its recipient ids, and its due
        // millis, or JSON null when none was set.
        JSONArray tiers = new JSONArray();
        try {
            for (Map.Entry<Integer, ArrayList<String>> tier : recipientIds.entrySet()) {
                Long due = tierDueDates.get(tier.getKey());
                tiers.put(new JSONObject().put("tier", tier.getKey()).put("recipientIds", new JSONArray(tier.getValue())).put("dueDate", due == null ? JSONObject.NULL : due));
            }
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException; it is rethrown unchecked so this
            // interface method needs no throws clause.
            throw new IllegalStateException(e);
        }
        return tiers;
    }

    @Override
    public boolean isSelectAll() {
        // This screen reports select-all as off: false here and an empty array from getSelectAll.
        return false;
    }

    @Override
    public JSONArray getSelectAll() {
        return new JSONArray();
    }

    @Override
    public String getSubject() {
        return ((EditText) findViewById(R.id.form_create_subject)).getText().toString();
    }

    @Override
    public void goToNextPage(FormOpenPreviewModel preview) {
        // The result comes back under REQUEST_PREVIEW; the response tiers travel as the text that
        // toString() gives.
        startActivityForResult(new OpenFormPreviewIntent(this).setData(preview.getFormFieldTemplateModel())
                .setResponseTier(preview.getResponseTier().toString())
                .setTemplateId(preview.getTemplateId())
                .setSubject(preview.getSubject())
                .setDueDate(preview.getDuedate())
                .setGroupId(preview.getGroupId())
                .setThreadId(preview.getThreadId())
                .setSelectAll(preview.getSelectAllData())
                .setIsSelectAll(preview.isSelectAll())
                .setFormId(preview.getFormId())
                .setDraft(preview.isDraft()), REQUEST_PREVIEW);
    }

    @Override
    public void setDueDateResult(String dueDate) {
        ((TextView) findViewById(R.id.form_create_due_date)).setText(dueDate);
    }

    @Override
    public int getIndexUserLastTier() {
        // A position, not a tier number: the place in recipientIds order of the last tier with
        // recipients, or -1 when all are empty. E.g. tiers 1:[a], 2:[], 3:[b] give 2, and tiers
        // 1:[a], 2:[] give 0.
        int index = -1;
        int i = 0;
        for (ArrayList<String> ids : recipientIds.values()) {
            if (!ids.isEmpty()) index = i;
            i++;
        }
        return index;
    }

    @Override
    public long getDueDateTier(int tier) {
        Long due = tierDueDates.get(tier);
        // 0 stands for no due date set on that tier.
        return due == null ? 0 : due;
    }

    @Override
    public void setDueDateResultToLastTier(long dueDate) {
        int last = getIndexUserLastTier();
        // Turns the position back into a tier key, e.g. keys [1, 2, 3] with position 2 give tier
        // 3; nothing is stored when no tier has recipients.
        if (last >= 0) tierDueDates.put(new ArrayList<>(recipientIds.keySet()).get(last), dueDate);
    }

    @Override
    public void openFileSelectPage(int requestCode) {
        startActivityForResult(FileProviderIntent.create(), requestCode);
    }
}
