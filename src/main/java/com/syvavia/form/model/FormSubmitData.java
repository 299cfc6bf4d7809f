/*
 * Is filled once through its constructor and then turned into request parameter maps.
 * dataDraftForm gives the subject, due date, data and response tiers, and createSubmitFormParam
 * adds the template id to those. The form id and options go into neither map and can be read only
 * through their getters.
 */
package com.syvavia.form.model;

import java.util.List;
import java.util.Map;

/** A form as sent to be created, or as a draft to be submitted. */
public class FormSubmitData {
    private String formId;
    private String templateId;
    private String subject;
    private long duedate;
    private List<Object> data;
    private List<Object> responseTiers;
    private Map<String, Object> options;

    public FormSubmitData(String formId, String templateId, String subject, long duedate, List<Object> data, List<Object> responseTiers, Map<String, Object> options) {
        this.formId = formId;
        this.templateId = templateId;
        this.subject = subject;
        this.duedate = duedate;
        this.data = data;
        this.responseTiers = responseTiers;
        this.options = options;
    }

    public String getFormId() {
        return formId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public Map<String, Object> createSubmitFormParam() {
        // dataDraftForm builds a new map on each call, so the two maps never share state.
        Map<String, Object> param = dataDraftForm();
        param.put("templateId", templateId);
        return param;
    }

    public Map<String, Object> dataDraftForm() {
        Map<String, Object> param = new java.util.HashMap<>();
        param.put("subject", subject);
        // The key is "dueDate", spelled differently from the field name.
        param.put("dueDate", duedate);
        param.put("data", data);
        param.put("responseTiers", responseTiers);
        return param;
    }
}
