/*
 * A Room row per postId holding two ints, flag and localFlag; the setters fill a row field by
 * field, and only localFlag has a getter.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "post_flag")
public class EkoPostFlag {

    @PrimaryKey
    @NonNull
    public String postId = "";
    public int flag;
    public int localFlag;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLocalFlag() {
        return localFlag;
    }

    public void setLocalFlag(int localFlag) {
        this.localFlag = localFlag;
    }
}
