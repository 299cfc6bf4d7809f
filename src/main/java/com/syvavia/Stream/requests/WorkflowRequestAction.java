/*
 * Maps the two workflow stage reads, current detail and history detail, to server method names
 * returned by getAction.
 */
package com.syvavia.Stream.requests;

public enum WorkflowRequestAction implements RPCAction {
    GET_STAGE_DETAIL("workflow.getStageDetail"),
    GET_STAGE_HISTORY_DETAIL("workflow.getStageHistoryDetail");

    private final String action;

    WorkflowRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
