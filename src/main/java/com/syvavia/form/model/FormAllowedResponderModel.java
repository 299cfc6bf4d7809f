/*
 * One allowed responder of a response tier: a type and an entity id, both read-only.
 */
package com.syvavia.form.model;

public class FormAllowedResponderModel {
    private String type;
    private String entityId;

    public String getType() {
        return type;
    }

    public String getEntityId() {
        return entityId;
    }
}
