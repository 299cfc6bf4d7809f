/*
 * Maps group operations to server method names: fetching, creating, updating, membership,
 * archiving, notifications, conferences, engagement, media, threads, querying and sharing targets.
 * Several constant names differ from the method they send: GET_BY_ID sends group.get and
 * GET_MEMBERS sends group.getUsers. GET_MEDIA sends group.getMediaByType while OLD_GET_MEDIA keeps
 * group.getMedia, so picking between them changes the server method called.
 */
package com.syvavia.Stream.requests;

public enum GroupRequestAction implements RPCAction {
    GET_BY_ID("group.get"),
    CREATE("group.create"),
    GET_DETAILS("group.getDetails"),
    GET_MEMBERS("group.getUsers"),
    DISCOVER_UNLOCK("group.discoverUnlock"),
    ARCHIVE("group.archive"),
    UNARCHIVE("group.unarchive"),
    LEAVE("group.leave"),
    SET_EXPAND_PANEL("group.setExpandPanel"),
    SET_NOTIFICATION_SETTING("group.setNotificationSetting"),
    UPDATE("group.update"),
    START_CONFERENCE("group.startConference"),
    START_CONFERENCE_VTOKEN("group.startConferenceVToken"),
    GET_ENGAGEMENT_BY_DATE("group.getEngagementByDate"),
    MARK_AS_READ("group.markAsRead"),
    OLD_GET_MEDIA("group.getMedia"),
    GET_MEDIA("group.getMediaByType"),
    GET_THREADS("group.getThreads"),
    GET_THREAD_INFOS("group.getThreadInfos"),
    QUERY("group.query"),
    GET_FOR_SHARING_IN("group.getForSharingIn"),
    SEARCH_FOR_SHARING_IN("group.searchForSharingIn");

    private final String action;

    GroupRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
