/*
 * Maps user operations to server method names. They cover fetching one user, several or a list;
 * network, active and favorite contacts; profile images; profile, password and profile-field
 * updates; mentions; and external phone lookup. The work-hours methods, though also under user,
 * live in WorkHoursRequestAction, and SettingUnreadCountRequest builds its user method with
 * RPCAction.fromAction.
 */
package com.syvavia.Stream.requests;

public enum UserRequestAction implements RPCAction {
    GET_BY_ID("user.get"),
    GET_BY_IDS("user.getByIds"),
    GET_LIST("user.getList"),
    GET_NETWORK_CONTACTS("user.getNetworkContacts"),
    GET_NETWORK_CONTACT_LIST_INDEXES("user.getNetworkContactListIndexes"),
    SEARCH_NETWORK_CONTACTS("user.searchNetworkContacts"),
    GET_ACTIVE_CONTACTS("user.getActiveContacts"),
    SEARCH_CONTACT_BY_GROUP_ID("user.searchContactByGroupId"),
    GET_FAVORITE_CONTACTS("user.getFavoriteContacts"),
    ADD_FAVORITE_CONTACT("user.addFavoriteContact"),
    REMOVE_FAVORITE_CONTACT("user.removeFavoriteContact"),
    GET_IMAGES("user.getImages"),
    ADD_IMAGE("user.addImage"),
    REMOVE_IMAGE("user.removeImage"),
    UPDATE("user.update"),
    UPDATE_PASSWORD("user.updatePassword"),
    UPDATE_PROFILE_FIELD("user.updateProfileField"),
    GET_MENTIONS("user.getMentions"),
    GET_EXTERNAL_PHONE("user.getExternalPhone");

    private final String action;

    UserRequestAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }
}
