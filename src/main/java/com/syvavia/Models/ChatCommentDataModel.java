package com.syvavia.Models;

/** What a comment screen needs of its subject: the comment group, its room and the member count. */
public class ChatCommentDataModel {
    private String gid;
    private String tid;
    private Integer userCount;

    public String getGid() {
        return gid;
    }

    public ChatCommentDataModel setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public String getTid() {
        return tid;
    }

    public ChatCommentDataModel setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
}
