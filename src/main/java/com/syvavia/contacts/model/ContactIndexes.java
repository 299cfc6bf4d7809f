/*
 * Static helpers that find which contact index section covers a flat list position.
 */
package com.syvavia.contacts.model;

import com.google.common.base.Optional;

public class ContactIndexes {
  public static boolean contains(ContactIndexDB contactIndexDB, int position) {
    int start = contactIndexDB.getPosition();
    int end = start + contactIndexDB.getUserCount();

    // A section covers start to start+count-1. Position 25 with 5 users covers 25 to 29, and a
    // count of 0 matches nothing.
    return start <= position && position <= (end - 1);
  }

  public static Optional<ContactIndexDB> findIndex(ContactIndexListDB contactIndexListDB, int position) {
    // The first matching section in list order wins, and none gives absent.
    for (ContactIndexDB contactIndexDB : contactIndexListDB.getData()) {
      if (contains(contactIndexDB, position)) {
        return Optional.of(contactIndexDB);
      }
    }

    return Optional.absent();
  }
}
