/*
 * A Room row holding, for each communityId primary key, that community's isJoined flag.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "community")
public class EkoCommunityEntity {

    @PrimaryKey
    @NonNull
    public String communityId = "";
    public boolean isJoined;
}
