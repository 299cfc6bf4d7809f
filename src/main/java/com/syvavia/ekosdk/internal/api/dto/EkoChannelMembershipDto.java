/*
 * Holds one user's membership in one channel as Gson reads it, with each field bound to its JSON
 * key and exposed through getters. The ban listener reads the user id from it, and the mark-seen
 * listener reads the read-to segment.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoPermissions;
import com.syvavia.ekosdk.EkoRoles;
import com.google.gson.annotations.SerializedName;

public class EkoChannelMembershipDto extends EkoObjectDto {

  @SerializedName("channelId")
  private String channelId;
  @SerializedName("userId")
  private String userId;
  /**
   * Segment number this member has read up to; ChannelDidMarkSeenListener stores it for the
   * current client user.
   */
  @SerializedName("readToSegment")
  private int readToSegment;
  /**
   * Raw membership string as sent; the ban listener writes BANNED's API key for the local record.
   */
  @SerializedName("membership")
  private String membership;
  @SerializedName("isMuted")
  private boolean isMuted;
  @SerializedName("isBanned")
  private boolean isBanned;
  @SerializedName("roles")
  private EkoRoles roles;
  @SerializedName("permissions")
  private EkoPermissions permissions;

  public String getChannelId() {
    return channelId;
  }

  public String getUserId() {
    return userId;
  }

  public int getReadToSegment() {
    return readToSegment;
  }

  public String getMembership() {
    return membership;
  }

  public boolean isMuted() {
    return isMuted;
  }

  public boolean isBanned() {
    return isBanned;
  }

  public EkoRoles getRoles() {
    return roles;
  }

  public EkoPermissions getPermissions() {
    return permissions;
  }
}
