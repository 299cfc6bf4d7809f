/*
 * Wraps the privileges object read from the results key; the class has a no-argument constructor,
 * so a payload without that key still yields a fresh, non-null object.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.channel.membership.EkoChannelMembershipPrivileges;
import com.google.gson.annotations.SerializedName;

public class EkoChannelMembershipPrivilegesListDto {

  @SerializedName("results")
  EkoChannelMembershipPrivileges results = new EkoChannelMembershipPrivileges();

  public EkoChannelMembershipPrivileges getResults() {
    return results;
  }
}
