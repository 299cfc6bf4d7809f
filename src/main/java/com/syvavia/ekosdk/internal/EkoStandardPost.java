package com.syvavia.ekosdk.internal;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.syvavia.ekosdk.EkoObject;

@Entity(tableName = "post")
public class EkoStandardPost extends EkoObject {

    @PrimaryKey
    @NonNull
    public String postId = "";
    public int commentCount;
    public boolean isDeleted;

    @Override
    public String getId() {
        return postId;
    }
}
