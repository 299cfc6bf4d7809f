/*
 * Realm record of one component, keyed by _id, with its content in a ComponentDataDB. cardId links
 * it to a card, and parentComponentId links it to its parent when it is a sub-component. The card
 * list query takes rows whose parent is null and whose delete flag is false, sorted by index.
 * Plain getters and setters let CardRealmHelper build rows before writing them.
 */
package com.syvavia.card.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ComponentDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String cardId;
    private String appendId;
    private String type;
    private ComponentDataDB data;
    /**
     * Ascending sort key of the card list query, taken from the JSON's index or else the array
     * position.
     */
    private Double index;
    /**
     * A SyncState api string; any value but SYNCED counts as local edits that a server import must
     * not overwrite.
     */
    private String syncStatus;
    /**
     * An UploadState api key; imports set UPLOADED.
     */
    private String uploadStatus;
    /**
     * Has no getter; the list query filters on it, and imports set it false.
     */
    private Boolean delete;
    private String previousType;
    private String parentComponentId;
    private String lastEdited;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getAppendId() {
        return appendId;
    }

    public void setAppendId(String appendId) {
        this.appendId = appendId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ComponentDataDB getData() {
        return data;
    }

    public void setData(ComponentDataDB data) {
        this.data = data;
    }

    public Double getIndex() {
        return index;
    }

    public void setIndex(Double index) {
        this.index = index;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public String getPreviousType() {
        return previousType;
    }

    public void setPreviousType(String previousType) {
        this.previousType = previousType;
    }

    public String getParentComponentId() {
        return parentComponentId;
    }

    public void setParentComponentId(String parentComponentId) {
        this.parentComponentId = parentComponentId;
    }

    public String getLastEdited() {
        return lastEdited;
    }

    public void setLastEdited(String lastEdited) {
        this.lastEdited = lastEdited;
    }
}
