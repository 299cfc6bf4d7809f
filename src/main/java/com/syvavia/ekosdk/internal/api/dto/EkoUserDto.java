/*
 * Holds one user as Gson reads it from a server payload, with each field bound to a JSON key and
 * exposed through plain getters. Roles, permissions and the flag are read straight into their SDK
 * types. Metadata stays a raw JsonObject, and a missing flagCount is left at 0.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.EkoPermissions;
import com.syvavia.ekosdk.EkoRoles;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class EkoUserDto extends EkoObjectDto {
  @SerializedName("userId")
  private String userId;
  @SerializedName("displayName")
  private String displayName;
  @SerializedName("roles")
  private EkoRoles roles;
  @SerializedName("permissions")
  private EkoPermissions permissions;
  @SerializedName("avatarFileId")
  private String avatarFileId;
  @SerializedName("avatarCustomUrl")
  private String avatarCustomUrl;
  @SerializedName("description")
  private String description;
  @SerializedName("flagCount")
  private int flagCount;
  /**
   * The JSON key is hashFlag, but the field and getter are named flag.
   */
  @SerializedName("hashFlag")
  private EkoFlag flag;
  /**
   * Kept as an untyped JsonObject, so any shape the server sends passes through unchanged.
   */
  @SerializedName("metadata")
  private JsonObject metadata;

  public String getUserId() {
    return userId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public EkoRoles getRoles() {
    return roles;
  }

  public EkoPermissions getPermissions() {
    return permissions;
  }

  public String getAvatarFileId() {
    return avatarFileId;
  }

  public String getAvatarCustomUrl() {
    return avatarCustomUrl;
  }

  public String getDescription() {
    return description;
  }

  public int getFlagCount() {
    return flagCount;
  }

  public EkoFlag getFlag() {
    return flag;
  }

  public JsonObject getMetadata() {
    return metadata;
  }
}
