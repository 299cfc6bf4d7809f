package com.syvavia.core.model.auth;

import com.syvavia.auth.dto.RegionEndpoint;

/**
 * A sign-in region offered to the authentication web view; read back as its RegionEndpoint.
 */
public class AuthRegion extends RegionEndpoint {
}
