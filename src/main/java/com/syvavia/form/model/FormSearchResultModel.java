package com.syvavia.form.model;

import java.util.List;

/**
 * One page of form search results: the forms on it and the total count of forms that match.
 */
public class FormSearchResultModel {
    public int totalMatching;
    public List<Form> data;

    public static class Form {
        public String id;
        public String subject;
        public List<FormSearchResponseTiersData> responseTiers;
    }
}
