/*
 * Maps three commendation reads (leaderboard, one user's score and status) to server method names
 * returned by getAction.
 */
package com.syvavia.Stream.requests;

public enum CommendationRequestAction implements RPCAction {
    GET_LEADERBOARD("commendation.getLeaderboard"),
    GET_SCORE_FOR_USER("commendation.getScoreForUser"),
    GET_STATUS("commendation.getStatus");

    private final String action;

    CommendationRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
