/*
 * Room database at schema version 1 with no schema export, holding only the direct_report_user
 * table, reached through directReportUserDao.
 */
package com.syvavia.checkin.repository.local.core;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syvavia.checkin.entity.CheckIODirectReportUser;

@Database(entities = {CheckIODirectReportUser.class}, version = 1, exportSchema = false)
public abstract class CheckIODatabaseService extends RoomDatabase {
  public abstract CheckIODirectReportUserDao directReportUserDao();
}
