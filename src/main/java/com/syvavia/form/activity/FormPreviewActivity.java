/*
 * Renders a read-only summary of a form before it is sent: the subject, one line per field, the
 * due date and one line per response level. The template, subject, due date and response-tier JSON
 * all come from the opening intent. Level lines start empty and are filled in once FormUserNames
 * resolves every recipient id. Pressing send posts the fields, tiers and optional group or thread
 * id through FormManager, saves the returned forms and finishes with RESULT_OK.
 */
package com.syvavia.form.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormV2;
import com.syvavia.common.json.EkoGsonProvider;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormPreviewIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.form.Utils.FormUserNames;
import com.syvavia.form.Utils.Utilities;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.model.FormFieldType;
import com.syvavia.form.model.FormSubmitData;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.joda.time.DateTime;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;

/** What a new form will send, opened by OpenFormPreviewIntent from the form-create screen; send submits it (or the draft). */
public class FormPreviewActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_form_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FormFieldTemplateModel template = OpenFormPreviewIntent.getData(getIntent());
        setTitle(template.getName());
        LinearLayout content = findViewById(R.id.form_preview_content);
        line(content, OpenFormPreviewIntent.getSubject(getIntent()));
        for (FormFieldDB field : template.getFields()) {
            FormFieldType type = FormFieldType.fromKeyString(field.getType());
            if (type == FormFieldType.ATTACHMENT) {
                // Attachment fields show a file count rather than a value, counted as 0 when the
                // field has no dynamic value. Action fields get no line.
                int files = field.getDynamicValue() == null ? 0 : field.getDynamicValue().getAttachments().size();
                line(content, getString(R.string.forms_field_value, field.getName(), getString(R.string.forms_file_count, files)));
            } else if (type != FormFieldType.ACTION) {
                line(content, getString(R.string.forms_field_value, field.getName(), field.getValue()));
            }
        }
        long due = OpenFormPreviewIntent.getDueDate(getIntent());
        // The due date is shown only when positive, so 0 means none.
        if (due > 0) line(content, getString(R.string.forms_field_value, getString(R.string.forms_due_date), new DateTime(due).toString("dd MMM yyyy HH:mm")));
        // Gson reads the tier JSON as plain maps, and reads JSON numbers as Double.
        List<Map<String, Object>> tiers = EkoGsonProvider.get().fromJson(OpenFormPreviewIntent.getResponseTier(getIntent()), new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<TextView> levels = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (Map<String, Object> tier : tiers) {
            levels.add(line(content, ""));
            // Ids are gathered into a set so that a recipient on several levels is looked up once.
            // For example, levels {tier 1: [a, b]} and {tier 2: [b]} give the set {a, b}.
            for (Object id : (List<?>) tier.get("recipientIds")) ids.add((String) id);
        }
        FormUserNames.of(spiceManager(), ids).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(names -> {
            for (int i = 0; i < tiers.size(); i++) {
                List<String> shown = new ArrayList<>();
                for (Object id : (List<?>) tiers.get(i).get("recipientIds")) shown.add(names.get((String) id));
                // The tier number arrives as a Double such as 2.0, so it goes through
                // Number.intValue to print 2. levels.get(i) is the placeholder added for the same
                // tier index above.
                levels.get(i).setText(getString(R.string.forms_level_recipients, ((Number) tiers.get(i).get("tier")).intValue(), TextUtils.join(", ", shown)));
            }
        }, new BaseErrorConsumer());
        // Copying into a new ArrayList turns the List of maps into the List<Object> that send and
        // FormSubmitData take.
        findViewById(R.id.form_preview_send).setOnClickListener(v -> send(template, new ArrayList<>(tiers)));
    }

    private TextView line(LinearLayout content, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        content.addView(line);
        return line;
    }

    private void send(FormFieldTemplateModel template, List<Object> tiers) {
        Map<String, Object> options = new HashMap<>();
        // groupId and threadId go into the options only when the intent has a non-empty value;
        // otherwise the key is left out.
        if (!TextUtils.isEmpty(OpenFormPreviewIntent.getGroupId(getIntent()))) options.put("groupId", OpenFormPreviewIntent.getGroupId(getIntent()));
        if (!TextUtils.isEmpty(OpenFormPreviewIntent.getThreadId(getIntent()))) options.put("threadId", OpenFormPreviewIntent.getThreadId(getIntent()));
        String formId = OpenFormPreviewIntent.getFormId(getIntent());
        FormSubmitData data = new FormSubmitData(formId, OpenFormPreviewIntent.getTemplateId(getIntent()), OpenFormPreviewIntent.getSubject(getIntent()),
                OpenFormPreviewIntent.getDueDate(getIntent()), new ArrayList<>(template.getFields()), tiers, options);
        // The draft call is used only when the intent marks a draft and also gives a form id. A
        // draft without an id is created as a new form.
        boolean draft = OpenFormPreviewIntent.getIsDraft(getIntent()) && !TextUtils.isEmpty(formId);
        showProgressDialog();
        (draft ? FormManager.rpcSubmitDraftForm(data) : FormManager.rpcCreateForm(data))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ObservableExtension.untilLifecycleEnd(this))
                .subscribe(new BaseObserver<JSONArray>() {
                    @Override
                    public void onNext(JSONArray forms) {
                        FormV2.saveJsonArrayDataResultToFormDBv2(forms);
                        dismissProgressDialog();
                        // RESULT_OK tells the launching screen that the form was sent.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Utilities.presentErrorDialog(FormPreviewActivity.this);
                    }
                });
    }
}
