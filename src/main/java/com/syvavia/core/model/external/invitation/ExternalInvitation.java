package com.syvavia.core.model.external.invitation;

/** An invitation of a user outside the network, as the server keeps it. */
public class ExternalInvitation {

    private String _id;
    private String status;
    private ExternalInvitationMeta meta;

    public String get_id() {
        return _id;
    }

    public String getStatus() {
        return status;
    }

    public ExternalInvitationMeta getMeta() {
        return meta;
    }

    public void setMeta(ExternalInvitationMeta meta) {
        this.meta = meta;
    }
}
