/*
 * A Room row holding a community category's name under its categoryId primary key.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "community_category")
public class EkoCommunityCategoryEntity {

    @PrimaryKey
    @NonNull
    public String categoryId = "";
    public String name;
}
