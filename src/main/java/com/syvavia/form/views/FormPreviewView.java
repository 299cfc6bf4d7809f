package com.syvavia.form.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Objects;
import com.octo.android.robospice.SpiceManager;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormV2;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;
import com.syvavia.form.model.FormFieldType;
import com.syvavia.form.model.FormStatusType;
import com.syvavia.realm.FormDBv2Getter;

import io.realm.Realm;

/** A stored form's subject, fields and the actions the signed-in user may take on it. */
public class FormPreviewView extends LinearLayout {

    private static final String CANCEL_KEY = "cancel";

    public FormPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupData(SpiceManager spiceManager, Realm realm, String formId, OnClickListener clickListener) {
        removeAllViews();
        final FormDBv2 form = FormDBv2Getter.with().idEqualTo(formId).get(realm);
        if (form == null) {
            return;
        }
        addText(form.getSubject());
        final boolean waitingMyAction = FormV2.isWaitingMyAction(form);
        int index = 0;
        for (FormFieldDB field : form.getData()) {
            if (FormFieldType.ACTION.equals(FormFieldType.fromKeyString(field.getType()))) {
                if (waitingMyAction) {
                    addAction(field.getType(), field.getName(), field.getValue(), index, field.getId(), clickListener);
                }
                index++;
            } else {
                addText(field.getName() + ": " + field.getValue());
            }
        }
        if (Objects.equal(form.getSenderUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                && FormStatusType.SUBMITTED.equals(FormStatusType.fromKeyString(form.getStatus()))) {
            addAction(CANCEL_KEY, getContext().getString(R.string.forms_cancel_form), CANCEL_KEY, index, CANCEL_KEY, clickListener);
        }
    }

    private void addText(String text) {
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView);
    }

    private void addAction(String type, String label, String value, int index, String id, OnClickListener clickListener) {
        final Button button = new Button(getContext());
        button.setText(label);
        button.setTag(R.id.form_action_view_type, type);
        button.setTag(R.id.form_action_view_label, label);
        button.setTag(R.id.form_action_view_value, value);
        button.setTag(R.id.form_action_view_index, index);
        button.setTag(R.id.form_action_view_id, id);
        button.setTag(R.id.form_response_reason, "");
        button.setTag(R.id.form_signature_enabled, false);
        button.setTag(R.id.form_confirm_message, "");
        button.setTag(R.id.form_signature_required, false);
        button.setOnClickListener(clickListener);
        addView(button);
    }
}
