/*
 * Gathers a form being created or edited in one place: the filled template, the recipients as
 * response-tier JSON, the subject and due date, the ids of the template, form, group and thread,
 * and the select-all and draft flags. Every value has its own getter and setter, and nothing here
 * ties one value to another.
 */
package com.syvavia.form.model;

import org.json.JSONArray;

/** What the form creation screen hands to the preview: the filled template and its recipients. */
public class FormOpenPreviewModel {
    private boolean selectAll;
    /**
     * A primitive, so a due date that was never set reads as 0.
     */
    private long duedate;
    private FormFieldTemplateModel formFieldTemplateModel;
    private String groupId;
    private String threadId;
    /**
     * Kept as raw JSON, not as FormResponseTier objects.
     */
    private JSONArray responseTier;
    private String templateId;
    /**
     * A second JSON array, set and read independently of responseTier.
     */
    private JSONArray selectAllData;
    private String subject;
    private String formId;
    private boolean draft;

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public long getDuedate() {
        return duedate;
    }

    public void setDuedate(long duedate) {
        this.duedate = duedate;
    }

    public FormFieldTemplateModel getFormFieldTemplateModel() {
        return formFieldTemplateModel;
    }

    public void setFormFieldTemplateModel(FormFieldTemplateModel formFieldTemplateModel) {
        this.formFieldTemplateModel = formFieldTemplateModel;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public JSONArray getResponseTier() {
        return responseTier;
    }

    public void setResponseTier(JSONArray responseTier) {
        this.responseTier = responseTier;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public JSONArray getSelectAllData() {
        return selectAllData;
    }

    public void setSelectAllData(JSONArray selectAllData) {
        this.selectAllData = selectAllData;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }
}
