/*
 * A Room row per messageId holding two ints, flag and localFlag; the setters fill a row field by
 * field, and only localFlag can be read back through a getter.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "message_flag")
public class EkoMessageFlag {

    @PrimaryKey
    @NonNull
    public String messageId = "";
    public int flag;
    public int localFlag;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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
