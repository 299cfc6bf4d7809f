/*
 * Carries the users that one activity added to and removed from a card, together with the counts
 * supplied alongside them. It also holds display name strings that are filled in later through
 * setters.
 */
package com.syvavia.card.model.log.mention;

import com.syvavia.Models.UserDB;

import java.util.List;

/** The users an activity added and removed, with the server's counts and the names to show. */
public class MentionUsersData {
  /**
   * The lists and counts are fixed at construction. The counts are stored exactly as given and are
   * never checked against the list sizes.
   */
  private final List<UserDB> addedUsers;
  private final int addUserCount;
  private final List<UserDB> removedUsers;
  private final int removeUserCount;
  /**
   * The name strings stay null until their setters run, and CardMembersActionStrategy writes a
   * line only for a name string that is not null.
   */
  private String addedUserNames;
  private String removedUserNames;

  public MentionUsersData(List<UserDB> addedUsers, int addUserCount, List<UserDB> removedUsers, int removeUserCount) {
    this.addedUsers = addedUsers;
    this.addUserCount = addUserCount;
    this.removedUsers = removedUsers;
    this.removeUserCount = removeUserCount;
  }

  public List<UserDB> getAddedUsers() {
    return addedUsers;
  }

  public int getAddUserCount() {
    return addUserCount;
  }

  public List<UserDB> getRemovedUsers() {
    return removedUsers;
  }

  public int getRemoveUserCount() {
    return removeUserCount;
  }

  public void setAddedUserNames(String addedUserNames) {
    this.addedUserNames = addedUserNames;
  }

  public void setRemovedUserNames(String removedUserNames) {
    this.removedUserNames = removedUserNames;
  }

  public String getAddedUserNames() {
    return addedUserNames;
  }

  public String getRemovedUserNames() {
    return removedUserNames;
  }
}
