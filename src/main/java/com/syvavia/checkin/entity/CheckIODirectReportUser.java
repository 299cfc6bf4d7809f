/*
 * A Room row of the direct_report_user table, keyed by _id and serialisable.
 */
package com.syvavia.checkin.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "direct_report_user")
public class CheckIODirectReportUser implements Serializable {
  @PrimaryKey
  @NonNull
  public String _id = "";
  public String firstname;
  public String lastname;

  public String getName() {
    // Missing parts become empty and trim drops the spare space, so a missing last name leaves
    // just the first name, and both missing give an empty string.
    return ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
  }
}
