/*
 * Maps form operations to server method names. They cover lookups by id or keyword, template and
 * PDF fetches, user searches, read and mute toggles, and the response, submit, draft and cancel
 * steps. GET_BY_ID sends plain form.get.
 */
package com.syvavia.Stream.requests;

public enum FormRequestAction implements RPCAction {
    GET_BY_ID("form.get"),
    GET_BY_KEYWORD("form.getByKeyword"),
    GET_TEMPLATES("form.getTemplates"),
    GET_TEMPLATE("form.getTemplate"),
    GET_PDF("form.getPdf"),
    GET_USERS_BY_KEYWORD("form.getUsersByKeyword"),
    GET_USERS_BY_TEMPLATE_TIER("form.getUsersByTemplateTier"),
    MARK_READ("form.markRead"),
    MARK_COMMENT_READ("form.markCommentRead"),
    MUTE("form.mute"),
    UNMUTE("form.unmute"),
    SET_RESPONSE("form.setResponse"),
    SUBMIT("form.submit"),
    SUBMIT_DRAFT("form.submitDraft"),
    CANCEL("form.cancel");

    private final String action;

    FormRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
