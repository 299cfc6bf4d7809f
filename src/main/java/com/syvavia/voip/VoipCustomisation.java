/*
 * Host-supplied branding for the call module, which currently consists of the app name.
 */
package com.syvavia.voip;

public interface VoipCustomisation {

  String getAppName();
}
