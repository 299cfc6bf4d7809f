/*
 * Holds what a resubmitted form needs: the template, its response tiers as Realm objects, an error
 * message and four notes about changes found. getMessage joins the notes into one text.
 */
package com.syvavia.form.model;

import com.syvavia.Models.FormResponseTierDB;

import io.realm.RealmList;

public class FormResubmitData {
    private FormFieldTemplateModel formFieldTemplateModel;
    private RealmList<FormResponseTierDB> formResponseTierDBs;
    /**
     * The four notes start empty, not null, so getMessage skips any note that was never set.
     */
    private String messageFieldRemove = "";
    private String messageFieldNameChange = "";
    private String messagePastDuedate = "";
    private String messageApproverNotmatch = "";
    /**
     * Kept apart from the notes; getMessage never includes it.
     */
    private String errorMessage;

    public FormFieldTemplateModel getFormFieldTemplateModel() {
        return formFieldTemplateModel;
    }

    public void setFormFieldTemplateModel(FormFieldTemplateModel formFieldTemplateModel) {
        this.formFieldTemplateModel = formFieldTemplateModel;
    }

    public RealmList<FormResponseTierDB> getFormResponseTierDBs() {
        return formResponseTierDBs;
    }

    public void setFormResponseTierDBs(RealmList<FormResponseTierDB> formResponseTierDBs) {
        this.formResponseTierDBs = formResponseTierDBs;
    }

    public void setMessageFieldRemove(String messageFieldRemove) {
        this.messageFieldRemove = messageFieldRemove;
    }

    public void setMessageFieldNameChange(String messageFieldNameChange) {
        this.messageFieldNameChange = messageFieldNameChange;
    }

    public void setMessagePastDuedate(String messagePastDuedate) {
        this.messagePastDuedate = messagePastDuedate;
    }

    public void setMessageApproverNotmatch(String messageApproverNotmatch) {
        this.messageApproverNotmatch = messageApproverNotmatch;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The resubmit notes, one after another, without empty ones. */
    public String getMessage() {
        StringBuilder message = new StringBuilder();
        // The order is fixed: past due date, renamed fields, removed fields, then approver
        // mismatch, whatever order the setters were called in.
        for (String part : new String[]{messagePastDuedate, messageFieldNameChange, messageFieldRemove, messageApproverNotmatch}) {
            // A kept note gets a newline only when it has none at its end; for example "A" and
            // "B\n" give "A\nB\n".
            if (part != null && !part.isEmpty()) message.append(part.endsWith("\n") ? part : part + "\n");
        }
        // trim removes the final newline, so the example above becomes "A\nB", and with no notes
        // the result is empty.
        return message.toString().trim();
    }
}
