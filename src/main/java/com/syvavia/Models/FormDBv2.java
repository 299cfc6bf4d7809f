/*
 * Realm record of one form, keyed by id, holding its header (status, name, subject, due date,
 * sender, template, comment group), per-user read and mute flags, tier progress, response tiers
 * and field values. Several fields, such as lastActivity, canSeeForm, the tier counters and
 * stateForFilter, have setters but no getters here, and setters on a managed object must run
 * inside a Realm write transaction.
 */
package com.syvavia.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormDBv2 extends RealmObject {
    @PrimaryKey
    private String id;
    private String status;
    private String name;
    private String subject;
    /**
     * Boxed so a form can have no due date; lastActivity, a primitive, reads 0 when unset.
     */
    private Long dueDate;
    private String senderUserId;
    private String templateId;
    private String commentGroupId;
    private String stageDeadlineType;
    private long lastActivity;
    /**
     * Display switches kept apart from the values, so a form can hold a due date or subject and
     * still hide it.
     */
    private boolean showDueDate;
    private boolean showSubject;
    private boolean isMuted;
    private boolean isShowOnFormHomePage;
    /**
     * Read state for the form itself and for its comments, kept separately so one can be unread
     * while the other is read.
     */
    private boolean isReadInfo;
    private boolean isReadComment;
    private boolean canSeeForm;
    private boolean myCurrentTier;
    /**
     * Summary of tier progress; the per-tier details live in the FormResponseTierDB rows of
     * responseTiers.
     */
    private int currentTierNumber;
    private int tierSize;
    private String stateForFilter;
    private RealmList<FormResponseTierDB> responseTiers;
    private RealmList<FormFieldDB> data;
    /**
     * String lists stored as RealmString entries rather than plain strings.
     */
    private RealmList<RealmString> commentReadBy;
    private RealmList<RealmString> readBy;
    private RealmList<RealmString> receiverIds;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * May return null; unboxing it straight into a long throws NullPointerException.
     */
    public Long getDueDate() {
        return dueDate;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getStageDeadlineType() {
        return stageDeadlineType;
    }

    public void setLastActivity(long lastActivity) {
        this.lastActivity = lastActivity;
    }

    public boolean isShowDueDate() {
        return showDueDate;
    }

    public boolean isShowSubject() {
        return showSubject;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public boolean isReadInfo() {
        return isReadInfo;
    }

    public void setReadInfo(boolean isReadInfo) {
        this.isReadInfo = isReadInfo;
    }

    public boolean isReadComment() {
        return isReadComment;
    }

    public void setReadComment(boolean isReadComment) {
        this.isReadComment = isReadComment;
    }

    public void setCanSeeForm(boolean canSeeForm) {
        this.canSeeForm = canSeeForm;
    }

    public void setMyCurrentTier(boolean myCurrentTier) {
        this.myCurrentTier = myCurrentTier;
    }

    public void setCurrentTierNumber(int currentTierNumber) {
        this.currentTierNumber = currentTierNumber;
    }

    public void setTierSize(int tierSize) {
        this.tierSize = tierSize;
    }

    public void setStateForFilter(String stateForFilter) {
        this.stateForFilter = stateForFilter;
    }

    public RealmList<FormResponseTierDB> getResponseTiers() {
        return responseTiers;
    }

    public RealmList<FormFieldDB> getData() {
        return data;
    }

    /**
     * Replaces the whole field list; FormFieldDB entries carry each field's value.
     */
    public void setData(RealmList<FormFieldDB> data) {
        this.data = data;
    }

    public RealmList<RealmString> getCommentReadBy() {
        return commentReadBy;
    }

    public void setCommentReadBy(RealmList<RealmString> commentReadBy) {
        this.commentReadBy = commentReadBy;
    }

    public RealmList<RealmString> getReadBy() {
        return readBy;
    }

    public void setReceiverIds(RealmList<RealmString> receiverIds) {
        this.receiverIds = receiverIds;
    }
}
