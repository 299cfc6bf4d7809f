/*
 * Maps task operations to server method names, all under the taskv2 prefix. They cover counts,
 * creation and updates, listing and search, assignees and labels, status changes, checklist items,
 * attachments, history, comments and read markers. Several constants send names unlike their own:
 * SEARCH_TAGS sends taskv2.searchLabels, CREATE_TAG sends taskv2.createLabel, the attachment
 * constants send plural methods, and LOG_UNREAD_COUNT sends taskv2.getLogUnreadCount.
 */
package com.syvavia.Stream.requests;

public enum TaskRequestAction implements RPCAction {
    GET_ACTIVE_COUNT("taskv2.getActiveCount"),
    CREATE("taskv2.create"),
    UPDATE("taskv2.update"),
    UPDATE_ALL("taskv2.updateAll"),
    GET_LIST("taskv2.getList"),
    SEARCH("taskv2.search"),
    GET("taskv2.get"),
    GET_ASSIGNEES("taskv2.getAssignees"),
    EDIT_ASSIGNEES("taskv2.editAssignees"),
    EDIT_LABELS("taskv2.editLabels"),
    LOG_UNREAD_COUNT("taskv2.getLogUnreadCount"),
    LOG_MARK_READ("taskv2.markLogRead"),
    DELETE("taskv2.delete"),
    CHANGE_OVERALL_STATUS("taskv2.changeOverallStatus"),
    CHANGE_STATUS("taskv2.changeStatus"),
    CHANGE_SUBTASK_STATUS("taskv2.changeSubTaskStatus"),
    COMPLETE("taskv2.complete"),
    ADD_CHECKLIST_ITEM("taskv2.addChecklistItem"),
    DELETE_CHECKLIST_ITEM("taskv2.deleteChecklistItem"),
    UPDATE_CHECKLIST_ITEM_STATUS("taskv2.updateChecklistItemStatus"),
    ADD_ATTACHMENT("taskv2.addAttachments"),
    DELETE_ATTACHMENT("taskv2.deleteAttachments"),
    GET_HISTORY("taskv2.getHistory"),
    GET_UNREAD_COUNT("taskv2.getUnreadCount"),
    GET_COMMENTS("taskv2.getComments"),
    MARK_COMMENT_READ("taskv2.markCommentRead"),
    SEARCH_TAGS("taskv2.searchLabels"),
    CREATE_TAG("taskv2.createLabel");

    private final String action;

    TaskRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
