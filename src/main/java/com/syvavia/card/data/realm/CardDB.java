/*
 * Realm record of a card, keyed by its server _id and filled from card JSON by
 * CardRealmHelper.createOrUpdate. Alongside status, priority and due date, it holds lock and
 * current-editor details, read and favourite flags, a role string and two member id lists. It has
 * getters and no setters. Its components live in ComponentDB rows that carry its _id as cardId.
 */
package com.syvavia.card.data.realm;

import com.syvavia.Models.RealmString;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CardDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String creatorId;
    /**
     * Boxed fields stay null when the JSON omits them, so callers compare rather than unbox, as
     * the list row does with Boolean.TRUE and isFavorited.
     */
    private Integer userCount;
    private String status;
    private Integer priority;
    private String dueDate;
    private String commentGroupId;
    private Boolean hasComment;
    private String lastActivity;
    private Boolean isFavorited;
    private Boolean isArchived;
    private Long lockUntil;
    private Long lockExpiresIn;
    private String currentEditorUserId;
    private String currentEditorDeviceId;
    private Boolean isRead;
    private Boolean isCommentRead;
    /**
     * Primitive, so it reads false when never set, unlike the boxed flags.
     */
    private boolean isLocal;
    private String role;
    /**
     * Each entry is an id that CardRealmHelper wrapped as {"value": id}.
     */
    private RealmList<RealmString> sharedUserIds;
    private RealmList<RealmString> userIds;

    public String get_id() {
        return _id;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public String getStatus() {
        return status;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCommentGroupId() {
        return commentGroupId;
    }

    public Boolean getHasComment() {
        return hasComment;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public Boolean getIsFavorited() {
        return isFavorited;
    }

    public Long getLockUntil() {
        return lockUntil;
    }

    public Long getLockExpiresIn() {
        return lockExpiresIn;
    }

    public String getCurrentEditorUserId() {
        return currentEditorUserId;
    }

    public String getCurrentEditorDeviceId() {
        return currentEditorDeviceId;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Boolean getIsCommentRead() {
        return isCommentRead;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public RealmList<RealmString> getSharedUserIds() {
        return sharedUserIds;
    }

    public RealmList<RealmString> getUserIds() {
        return userIds;
    }

    public String getRole() {
        return role;
    }
}
