/*
 * Holds one channel as Gson reads it from a server payload, with each field bound to a JSON key by
 * its annotation, and exposes the values through read-only getters. The socket listeners read from
 * it the channel id, message count and member count.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoTags;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class EkoChannelDto extends EkoObjectDto {
  @SerializedName("channelId")
  private String channelId;
  /**
   * Boxed so that a missing key stays null rather than false; getDeleted turns that null into
   * false.
   */
  @SerializedName("isDeleted")
  private Boolean isDeleted;
  @SerializedName("type")
  private String type;
  @SerializedName("displayName")
  private String displayName;
  @SerializedName("metadata")
  private JsonObject metadata;
  /**
   * Primitive, so a missing key leaves 0; ChannelDidCreateListener uses this value as the
   * creator's read-to segment.
   */
  @SerializedName("messageCount")
  private int messageCount;
  @SerializedName("isRateLimited")
  private boolean isRateLimited;
  @SerializedName("isMuted")
  private boolean isMuted;
  @SerializedName("lastActivity")
  private DateTime lastActivity;
  @SerializedName("memberCount")
  private int memberCount;
  @SerializedName("tags")
  private EkoTags tags;
  @SerializedName("avatarFileId")
  private String avatarFileId;

  public String getChannelId() {
    return channelId;
  }

  public String getType() {
    return type;
  }

  public String getDisplayName() {
    return displayName;
  }

  public JsonObject getMetadata() {
    return metadata;
  }

  public int getMessageCount() {
    return messageCount;
  }

  public boolean isRateLimited() {
    return isRateLimited;
  }

  public boolean isMuted() {
    return isMuted;
  }

  public DateTime getLastActivity() {
    return lastActivity;
  }

  public int getMemberCount() {
    return memberCount;
  }

  public EkoTags getTags() {
    return tags;
  }

  public String getAvatarFileId() {
    return avatarFileId;
  }

  /**
   * Returns false when the payload had no isDeleted key, so callers never get a null.
   */
  public Boolean getDeleted() {
    return isDeleted == null ? false : isDeleted;
  }

}
