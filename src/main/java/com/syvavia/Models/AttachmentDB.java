/*
 * Realm record describing one attached file by MIME type, size, filename, icon, referenced form id
 * and value; with no primary key, it can't be looked up or updated by id.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class AttachmentDB extends RealmObject {
    private String mimetype;
    /**
     * Written only through setSize; nothing here reads it back.
     */
    private long size;
    private String filename;
    private String icon;
    private String refFormId;
    private String value;

    public String getMimetype() {
        return mimetype;
    }

    public String getFilename() {
        return filename;
    }

    public String getValue() {
        return value;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRefFormId(String refFormId) {
        this.refFormId = refFormId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
