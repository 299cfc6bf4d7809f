/*
 * Room DAO for direct_report_user with a full read, a full delete and a bulk insert. replaceAll
 * runs the delete and then the insert in one transaction.
 */
package com.syvavia.checkin.repository.local.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.syvavia.checkin.entity.CheckIODirectReportUser;

import java.util.List;

@Dao
public abstract class CheckIODirectReportUserDao {
  @Query("SELECT * FROM direct_report_user")
  public abstract List<CheckIODirectReportUser> getAll();

  @Query("DELETE FROM direct_report_user")
  abstract void deleteAll();

  @Insert
  abstract void insertAll(List<CheckIODirectReportUser> users);

  /**
   * If users repeat an _id, the insert aborts and the transaction undoes the delete as well.
   */
  @Transaction
  public void replaceAll(List<CheckIODirectReportUser> users) {
    deleteAll();
    insertAll(users);
  }
}
