package com.syvavia.auth.dto;

import java.io.Serializable;

/**
 * A region the user can sign in to, as the authentication web view hands it on.
 */
public class RegionEndpoint implements Serializable {
}
