/*
 * setupData clears the view and rebuilds it from the form stored in Realm under formId: the
 * subject, the due date, one view per field, one row per response tier, then buttons for the
 * sender chosen by status. Action fields become buttons only while FormV2.isWaitingMyAction holds.
 * They share clickListener, which receives only the button and reads its tags; actions that need a
 * reason open the deny screen instead. A missing form leaves the view empty. The view is built
 * once per call, so later changes to the form show only after another call.
 */
package com.syvavia.form.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Objects;
import com.octo.android.robospice.SpiceManager;
import com.syvavia.Models.AttachmentDB;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormFieldMetaDB;
import com.syvavia.Models.FormResponderDB;
import com.syvavia.Models.FormResponseTierDB;
import com.syvavia.Models.FormV2;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormCreateIntent;
import com.syvavia.eko.intent.OpenFormDenyIntent;
import com.syvavia.eko.intent.OpenFormRecipientsDetailIntent;
import com.syvavia.form.model.FormFieldType;
import com.syvavia.form.model.FormStatusType;
import com.syvavia.realm.FormDBv2Getter;

import io.realm.Realm;

import org.joda.time.DateTime;

/** A stored form's subject, fields, levels (each opens its recipients) and the actions the signed-in user may take on it. */
public class FormPreviewView extends LinearLayout {

    /**
     * Used as type, value and id of the sender's cancel button, so a listener reading the tags can
     * tell it apart from a field action.
     */
    private static final String CANCEL_KEY = "cancel";

    public FormPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private String formId;

    public void setupData(SpiceManager spiceManager, Realm realm, String formId, OnClickListener clickListener) {
        this.formId = formId;
        // Clearing first makes repeated calls replace the content rather than append to it.
        removeAllViews();
        final FormDBv2 form = FormDBv2Getter.with().idEqualTo(formId).get(realm);
        if (form == null) {
            return;
        }
        addText(form.getSubject());
        if (form.getDueDate() != null) {
            // The due date is formatted as day, short month, year and 24-hour time, using Joda's
            // default time zone.
            addText(getContext().getString(R.string.forms_field_value, getContext().getString(R.string.forms_due_date), new DateTime(form.getDueDate()).toString("dd MMM yyyy HH:mm")));
        }
        final boolean waitingMyAction = FormV2.isWaitingMyAction(form);
        // Counts every action field, shown or not, so each button's index tag is its position
        // among the form's actions. With two actions they get 0 and 1, and a cancel button gets 2.
        int index = 0;
        for (FormFieldDB field : form.getData()) {
            if (FormFieldType.ACTION.equals(FormFieldType.fromKeyString(field.getType()))) {
                if (waitingMyAction) {
                    addAction(field.getType(), field.getName(), field.getValue(), index, field.getId(), field.getMeta(), clickListener);
                }
                index++;
            } else if (FormFieldType.ATTACHMENT.equals(FormFieldType.fromKeyString(field.getType()))) {
                // an attachment field's files are in its dynamic value; each opens as on the form's file views
                addText(field.getName());
                for (AttachmentDB file : field.getDynamicValue().getAttachments()) {
                    // The file's URL is the server address, then /file/view/, then the
                    // attachment's value, opened with the attachment's mimetype.
                    addText(file.getFilename()).setOnClickListener(v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(
                            Uri.parse(EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/file/view/" + file.getValue()), file.getMimetype())));
                }
            } else {
                addText(field.getName() + ": " + field.getValue());
            }
        }
        for (FormResponseTierDB tier : form.getResponseTiers()) {
            int responded = 0;
            // A responder counts only when the responded date is set and non-zero. For three
            // responders with dates null, 0 and set, the row shows 1 of 3.
            for (FormResponderDB responder : tier.getResponders()) if (responder.getRespondedDate() != null && responder.getRespondedDate() != 0L) responded++;
            addText(getContext().getString(R.string.forms_level_recipients, tier.getTier(),
                    getContext().getString(R.string.forms_responded_count, responded, tier.getResponders().size())))
                    .setOnClickListener(v -> getContext().startActivity(new OpenFormRecipientsDetailIntent(getContext()).setFormId(formId).setTier(tier.getTier())));
        }
        // Everything after this line is for the form's sender only. Guava's Objects.equal also
        // treats two null ids as equal.
        if (!Objects.equal(form.getSenderUserId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) return;
        FormStatusType status = FormStatusType.fromKeyString(form.getStatus());
        if (FormStatusType.SUBMITTED.equals(status)) {
            // A submitted form gives the sender a cancel button built like a field action but with
            // no meta, so it always goes through clickListener.
            addAction(CANCEL_KEY, getContext().getString(R.string.forms_cancel_form), CANCEL_KEY, index, CANCEL_KEY, null, clickListener);
        } else if (FormStatusType.DRAFTED.equals(status)) {
            // A draft reopens in the create screen with the draft flag set.
            addButton(R.string.forms_continue_draft).setOnClickListener(v -> getContext().startActivity(new OpenFormCreateIntent(getContext()).setFormId(formId).setDraft(true)));
        } else if (FormStatusType.REJECTED.equals(status) || FormStatusType.CANCEL.equals(status)) {
            // A rejected or cancelled form reopens in the create screen without the draft flag.
            // Any other status adds no button.
            addButton(R.string.forms_resubmit).setOnClickListener(v -> getContext().startActivity(new OpenFormCreateIntent(getContext()).setFormId(formId)));
        }
    }

    private Button addButton(int text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button);
        return button;
    }

    private TextView addText(String text) {
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView);
        return textView;
    }

    /** An action whose meta asks for a reason opens the deny screen, which sends it with the reason. */
    private void addAction(String type, String label, String value, int index, String id, FormFieldMetaDB meta, OnClickListener clickListener) {
        final Button button = new Button(getContext());
        button.setText(label);
        // The tags carry everything clickListener needs, because it receives only the clicked
        // view.
        button.setTag(R.id.form_action_view_type, type);
        button.setTag(R.id.form_action_view_label, label);
        button.setTag(R.id.form_action_view_value, value);
        button.setTag(R.id.form_action_view_index, index);
        button.setTag(R.id.form_action_view_id, id);
        // The reason starts empty. Without meta, the confirm message is empty and both signature
        // flags are false.
        button.setTag(R.id.form_response_reason, "");
        button.setTag(R.id.form_signature_enabled, meta != null && meta.isSignatureEnabled());
        button.setTag(R.id.form_confirm_message, meta == null ? "" : meta.getConfirmMessage());
        button.setTag(R.id.form_signature_required, meta != null && meta.isSignatureRequired());
        button.setOnClickListener(clickListener);
        // Replaces the clickListener set above, so an action that requires a reason never reaches
        // that listener.
        if (meta != null && meta.isRequireReason()) {
            button.setOnClickListener(v -> getContext().startActivity(new OpenFormDenyIntent(getContext()).setFormId(formId)
                    .setFormActionId(id).setLabel(label).setType(type).setValue(value).setIndexOption(index)));
        }
        addView(button);
    }
}
