/*
 * Carries a form template's content and settings between screens: the field list and response
 * tiers, together with the subject, due date, name and display flags.
 * FormFieldTemplateModel$$Parcelable passes it through parcels as JSON, so every field here
 * travels in that form.
 */
package com.syvavia.form.model;

import com.syvavia.Models.FormFieldDB;

import java.util.List;

public class FormFieldTemplateModel {
    private List<FormFieldDB> fields;
    private String subject;
    /**
     * Boxed, so it may be null, unlike the primitive due date in FormOpenPreviewModel.
     */
    private Long duedate;
    private String name;
    private boolean isShowDueDate;
    private boolean isShowSubject;
    private boolean isShowStageDeadline;
    /**
     * Kept as the raw string; FormStageDeadLineType.fromKeyString can turn it into a type.
     */
    private String stageDeadlineType;
    private boolean drafted;
    private List<FormResponseTier> responseTiers;

    public List<FormFieldDB> getFields() {
        return fields;
    }

    public void setFields(List<FormFieldDB> fields) {
        this.fields = fields;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDuedate(Long duedate) {
        this.duedate = duedate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowDueDate() {
        return isShowDueDate;
    }

    public void setShowDueDate(boolean showDueDate) {
        isShowDueDate = showDueDate;
    }

    public void setShowSubject(boolean showSubject) {
        isShowSubject = showSubject;
    }

    public boolean isShowStageDeadline() {
        return isShowStageDeadline;
    }

    public String getStageDeadlineType() {
        return stageDeadlineType;
    }

    public void setDrafted(boolean drafted) {
        this.drafted = drafted;
    }

    public List<FormResponseTier> getResponseTiers() {
        return responseTiers;
    }

    public void setResponseTiers(List<FormResponseTier> responseTiers) {
        this.responseTiers = responseTiers;
    }
}
