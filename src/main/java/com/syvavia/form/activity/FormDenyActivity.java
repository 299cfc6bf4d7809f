/*
 * Collects a typed reason and sends it as the form response described by the opening intent. The
 * click handler checks the reason, shows a progress dialog and builds a FormResponseData from the
 * intent's form id, action id, label, type, value and option index plus the reason. The reply is
 * handled on the main thread. Success stores the reply and closes the screen; failure shows an
 * error dialog and leaves the screen open.
 */
package com.syvavia.form.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.syvavia.Models.FormV2;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormDenyIntent;
import com.syvavia.form.Utils.Utilities;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormResponseData;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** Sends a form response that needs a reason, opened by OpenFormDenyIntent: the user types the reason and sends. */
public class FormDenyActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_form_deny;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(OpenFormDenyIntent.getLabel(getIntent()));
        EditText reason = findViewById(R.id.form_deny_reason);
        findViewById(R.id.form_deny_send).setOnClickListener(v -> {
            // The reason is trimmed first, so "  late  " is sent as "late" and a reason made only
            // of spaces counts as empty.
            String text = reason.getText().toString().trim();
            if (text.isEmpty()) {
                reason.setError(getString(R.string.forms_reason_hint));
                // Returning here means an empty reason never reaches the server; the field shows
                // the hint as its error instead.
                return;
            }
            showProgressDialog();
            FormManager.responseForm(new FormResponseData.FormResponseDataBuilder()
                    .formId(OpenFormDenyIntent.getFormId(getIntent()))
                    .actionId(OpenFormDenyIntent.getFormActionId(getIntent()))
                    .label(OpenFormDenyIntent.getLabel(getIntent()))
                    .type(OpenFormDenyIntent.getType(getIntent()))
                    .value(OpenFormDenyIntent.getValue(getIntent()))
                    .indexOption(OpenFormDenyIntent.getIndexOption(getIntent()))
                    .reason(text)
                    .build())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(SingleExtension.untilLifecycleEnd(this))
                    .subscribe(answer -> {
                        // The server's reply is written to the local form store before the screen
                        // closes, so the form's stored state reflects the response.
                        FormV2.saveJsonArrayDataResultToFormDBv2(answer);
                        dismissProgressDialog();
                        finish();
                    }, e -> {
                        // On failure the activity stays open with the typed reason still in place,
                        // so the user can send again.
                        dismissProgressDialog();
                        Utilities.presentErrorDialog(this);
                    });
        });
    }
}
