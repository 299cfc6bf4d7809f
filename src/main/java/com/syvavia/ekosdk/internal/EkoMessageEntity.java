/*
 * Room row of the message table, keyed by messageId, holding a message's channel, author, segment,
 * type, JSON payload, deletion flag, sync state and timestamps. Equality compares content, so two
 * rows with the same id but changed fields are unequal.
 */
package com.syvavia.ekosdk.internal;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.Objects;
import com.google.gson.JsonObject;
import com.syvavia.ekosdk.EkoObject;

import org.joda.time.DateTime;

@Entity(tableName = "message")
public class EkoMessageEntity extends EkoObject {

    @PrimaryKey
    @NonNull
    public String messageId = "";
    public String channelId;
    public String userId;
    public int channelSegment;
    public String type;
    public JsonObject data;
    public boolean isDeleted;
    public String syncState;
    public DateTime createdAt;
    public DateTime updatedAt;

    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EkoMessageEntity)) {
            return false;
        }
        EkoMessageEntity m = (EkoMessageEntity) o;
        // Compares every stored field except createdAt. Guava's Objects.equal handles the nullable
        // fields, while messageId is called directly because it is @NonNull and starts as an empty
        // string.
        return messageId.equals(m.messageId) && channelSegment == m.channelSegment && isDeleted == m.isDeleted
                && Objects.equal(channelId, m.channelId) && Objects.equal(userId, m.userId)
                && Objects.equal(type, m.type) && Objects.equal(data, m.data)
                && Objects.equal(syncState, m.syncState) && Objects.equal(updatedAt, m.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashing on messageId alone agrees with equals, since two rows that are equal share the
        // same messageId.
        return messageId.hashCode();
    }
}
