package com.syvavia.core.model.external.invitation;

/** What an invitation carries about the invited person. */
public class ExternalInvitationMeta {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
