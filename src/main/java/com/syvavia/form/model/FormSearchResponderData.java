/*
 * One responder in a searched form's tier: the user id and that user's response, both read-only.
 */
package com.syvavia.form.model;

public class FormSearchResponderData {
    private String userId;
    private String response;

    public String getUserId() {
        return userId;
    }

    public String getResponse() {
        return response;
    }
}
