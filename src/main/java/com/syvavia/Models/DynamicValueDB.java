/*
 * Realm record for a form field's dynamic answer (FormFieldDB.dynamicValue): a comment plus lists
 * of attachments and custom values, each read and replaced as a whole.
 */
package com.syvavia.Models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DynamicValueDB extends RealmObject {
    private String comment;
    private RealmList<AttachmentDB> attachments;
    private RealmList<CustomValueDB> customValues;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public RealmList<AttachmentDB> getAttachments() {
        return attachments;
    }

    /**
     * Swaps in the whole list; on a managed object this, like every setter here, must run in a
     * Realm write transaction.
     */
    public void setAttachments(RealmList<AttachmentDB> attachments) {
        this.attachments = attachments;
    }

    public RealmList<CustomValueDB> getCustomValues() {
        return customValues;
    }

    public void setCustomValues(RealmList<CustomValueDB> customValues) {
        this.customValues = customValues;
    }
}
