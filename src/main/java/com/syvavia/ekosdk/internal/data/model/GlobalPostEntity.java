/*
 * A Room table that lists post ids, one row per postId primary key, with no other column.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "global_post")
public class GlobalPostEntity {

    @PrimaryKey
    @NonNull
    public String postId = "";
}
