package com.syvavia.chatroom.model;

import io.realm.Sort;

/** Order of a chat list: latest activity and most users first, names from A. */
public enum SortBy {
  LAST_ACTIVITY(Sort.DESCENDING),
  USER_COUNT(Sort.DESCENDING),
  NAME(Sort.ASCENDING);

  private final Sort sort;

  SortBy(Sort sort) {
    this.sort = sort;
  }

  public Sort getSort() {
    return sort;
  }
}
