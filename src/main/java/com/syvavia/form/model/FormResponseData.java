/*
 * Holds one response to a form action: the form and action ids, the chosen option as label, type
 * and value, its index, a reason and a signature id. There are no setters, so values go in only
 * through FormResponseDataBuilder. getResponse packs the option into a map.
 */
package com.syvavia.form.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class FormResponseData {
    private String formId;
    private String actionId;
    private String label;
    private String type;
    private String value;
    private String reason;
    private int indexOption;
    private String signatureId;

    public String getFormId() {
        return formId;
    }

    public String getActionId() {
        return actionId;
    }

    /**
     * Stays 0 when the builder never sets it.
     */
    public int getIndexOption() {
        return indexOption;
    }

    /** The chosen option as the server stores it. */
    public Map<String, String> getResponse() {
        // A LinkedHashMap keeps the keys in label, type, value order; unset values go in as null
        // entries.
        Map<String, String> response = new LinkedHashMap<>();
        response.put("label", label);
        response.put("type", type);
        response.put("value", value);
        return response;
    }

    public String getReason() {
        return reason;
    }

    public String getSignatureId() {
        return signatureId;
    }

    /**
     * Every call writes into one shared instance, so build returns the same object each time and
     * later builder calls still change data already built.
     */
    public static class FormResponseDataBuilder {
        private final FormResponseData data = new FormResponseData();

        public FormResponseDataBuilder() {
        }

        public FormResponseDataBuilder formId(String formId) {
            data.formId = formId;
            return this;
        }

        public FormResponseDataBuilder actionId(String actionId) {
            data.actionId = actionId;
            return this;
        }

        public FormResponseDataBuilder label(String label) {
            data.label = label;
            return this;
        }

        public FormResponseDataBuilder type(String type) {
            data.type = type;
            return this;
        }

        public FormResponseDataBuilder value(String value) {
            data.value = value;
            return this;
        }

        public FormResponseDataBuilder reason(String reason) {
            data.reason = reason;
            return this;
        }

        public FormResponseDataBuilder indexOption(int indexOption) {
            data.indexOption = indexOption;
            return this;
        }

        public FormResponseDataBuilder signatureId(String signatureId) {
            data.signatureId = signatureId;
            return this;
        }

        public FormResponseData build() {
            return data;
        }
    }
}
