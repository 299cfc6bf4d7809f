/*
 * Empty Room DAO interface: it declares no query, insert or update.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;

@Dao
public interface EkoBaiduTokenDao {
}
