/*
 * A Room table that lists community ids, one row per communityId primary key, and nothing more.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "trending_community")
public class TrendingCommunityEntity {

    @PrimaryKey
    @NonNull
    public String communityId = "";
}
