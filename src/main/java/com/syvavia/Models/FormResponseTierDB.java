/*
 * Realm record of one tier in FormDBv2.responseTiers: its number, status, optional due date,
 * whether it is current, orgData text and its responders.
 */
package com.syvavia.Models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FormResponseTierDB extends RealmObject {
    private int tier;
    private String status;
    private Long dueDate;
    private boolean currentTier;
    private String orgData;
    private RealmList<FormResponderDB> responders;

    public int getTier() {
        return tier;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public boolean isCurrentTier() {
        return currentTier;
    }

    public String getOrgData() {
        return orgData;
    }

    public RealmList<FormResponderDB> getResponders() {
        return responders;
    }
}
