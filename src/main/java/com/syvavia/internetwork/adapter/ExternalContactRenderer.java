package com.syvavia.internetwork.adapter;

import com.syvavia.contacts.renderer.ContactRenderer;
import com.syvavia.external.ExternalInvitationDomain;

/** A row of the external contacts tab. */
public class ExternalContactRenderer extends ContactRenderer {

    public ExternalContactRenderer(ExternalInvitationDomain domain) {
    }
}
