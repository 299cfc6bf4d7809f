/*
 * Shows two lists: form templates, loaded once in onCreate, and the user's own forms, loaded again
 * on each onResume. Tapping a template opens form creation with that template and with the group
 * and thread ids from the launching intent. When creation reports success, this screen closes with
 * RESULT_OK. Tapping one of the forms opens its information screen.
 */
package com.syvavia.form.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.common.view.ListRowsAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormCreateIntent;
import com.syvavia.eko.intent.OpenFormInformationIntent;
import com.syvavia.eko.intent.OpenSelectFormIntent;
import com.syvavia.form.Utils.Utilities;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormSearchResultModel;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** The forms tab's screen, opened by OpenSelectFormIntent: the templates (a tap opens the form-create screen) and my forms (a tap opens the form). */
public class SelectFormTemplateActivity extends BaseActivity {
    /**
     * Request code for form creation, matched again in onActivityResult.
     */
    private static final int REQUEST_CREATE = 1;
    /**
     * The second line says the form awaits the user only when they are a receiver in its response
     * tiers and have not yet responded; otherwise it is blank.
     */
    private final ListRowsAdapter<FormSearchResultModel.Form> forms = new ListRowsAdapter<>(android.R.layout.simple_list_item_2, (row, form) -> {
        ListRowsAdapter.twoLines(row, form.subject, FormManager.isReceiver(form.responseTiers) && !FormManager.isResponded(form.responseTiers)
                ? row.getContext().getString(R.string.forms_awaiting_you) : "");
        row.setOnClickListener(v -> v.getContext().startActivity(new OpenFormInformationIntent(v.getContext()).setFormId(form.id)));
    });

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_select_form_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.forms_tabbar);
        // Each template is a JSON object shown by its name; a missing name or id reads as an empty
        // string through optString.
        ListRowsAdapter<JSONObject> templates = new ListRowsAdapter<>(android.R.layout.simple_list_item_1, (row, template) -> {
            ((TextView) row).setText(template.optString("name"));
            row.setOnClickListener(v -> startActivityForResult(new OpenFormCreateIntent(this).setFormTemplateId(template.optString("id"))
                    .setGroupId(OpenSelectFormIntent.getGroupId(getIntent())).setThreadId(OpenSelectFormIntent.getThreadId(getIntent())), REQUEST_CREATE));
        });
        RecyclerView list = findViewById(R.id.form_templates);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(templates);
        RecyclerView mine = findViewById(R.id.my_forms);
        mine.setLayoutManager(new LinearLayoutManager(this));
        mine.setAdapter(forms);
        // The progress dialog is closed on both success and failure of the template load.
        showProgressDialog();
        FormManager.loadFormTemplateList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(answer -> {
                    dismissProgressDialog();
                    // The JSON array is copied into a plain list the adapter can hold.
                    templates.set(list(answer));
                }, e -> {
                    dismissProgressDialog();
                    Utilities.presentErrorDialog(this);
                });
    }

    /** My forms, newest first, asked again each time the screen shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the first FORM_LIMIT forms with an empty search key; each result replaces the
        // whole list with found.data.
        FormManager.searchFormObservable("", FormManager.getOptionParamForGetFormByKey(0, FormManager.FORM_LIMIT, 0, 0, null, null))
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(found -> forms.set(found.data), e -> Utilities.presentErrorDialog(this));
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> objects = new ArrayList<>();
        // optJSONObject gives null for entries that are not objects, so such entries go into the
        // list as null.
        for (int i = 0; i < array.length(); i++) objects.add(array.optJSONObject(i));
        return objects;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful creation closes this screen and passes RESULT_OK on to its opener; a
        // cancelled creation leaves the user here.
        if (requestCode == REQUEST_CREATE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
