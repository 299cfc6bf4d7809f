/*
 * Holds one level of a form's response chain: its tier number, recipient ids, org data, allowed
 * responders and due date. Recipient ids, org data and due date have setters but no getters.
 */
package com.syvavia.form.model;

import java.util.ArrayList;
import java.util.List;

public class FormResponseTier {
    private int tier;
    private ArrayList<String> recipientIds;
    private String orgData;
    private List<FormAllowedResponderModel> allowedResponders;
    private Long dueDate;

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setRecipientIds(ArrayList<String> recipientIds) {
        this.recipientIds = recipientIds;
    }

    public void setOrgData(String orgData) {
        this.orgData = orgData;
    }

    public List<FormAllowedResponderModel> getAllowedResponders() {
        return allowedResponders;
    }

    public void setAllowedResponders(List<FormAllowedResponderModel> allowedResponders) {
        this.allowedResponders = allowedResponders;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }
}
