/*
 * Carries a new workspace's display name, and optionally its type and image id, to the second
 * workspace setup step. The name is set in the constructor, and the type and image are chained
 * options. The static getters read these values back and wrap the two optional ones in Guava
 * Optional.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.Models.GroupType;
import com.syvavia.NewGroup.NewWorkspaceStep2Activity;
import com.google.common.base.Optional;

public class NewWorkspaceStep2Intent extends EkoIntent {

  private static final String EXTRA_WORKSPACE_NAME = EXTRA + "workspace.name";
  private static final String EXTRA_WORKSPACE_TYPE = EXTRA + "workspace.type";
  private static final String EXTRA_WORKSPACE_IMAGE_ID = EXTRA + "workspace.image.id";

  public NewWorkspaceStep2Intent(Context context, String workspaceDisplayName) {
    super(context, NewWorkspaceStep2Activity.class);
    putExtra(EXTRA_WORKSPACE_NAME, workspaceDisplayName);
  }

  /**
   * Stores the type as its API key string, which getType turns back into a GroupType with
   * fromApiString.
   */
  public NewWorkspaceStep2Intent withType(GroupType groupType) {
    putExtra(EXTRA_WORKSPACE_TYPE, groupType.getApiKey());
    return this;
  }

  public NewWorkspaceStep2Intent withImageId(String currentImageId) {
    putExtra(EXTRA_WORKSPACE_IMAGE_ID, currentImageId);
    return this;
  }

  public static String getName(Intent intent) {
    return intent.getStringExtra(EXTRA_WORKSPACE_NAME);
  }

  /**
   * Checks hasExtra first, so a missing type yields absent instead of passing null to
   * fromApiString. Optional.of rejects null, so a present extra must map to a GroupType.
   */
  public static Optional<GroupType> getType(Intent intent) {
    if (intent.hasExtra(EXTRA_WORKSPACE_TYPE)) {
      return Optional.of(GroupType.fromApiString(intent.getStringExtra(EXTRA_WORKSPACE_TYPE)));
    }
    return Optional.absent();
  }

  public static Optional<String> getImageId(Intent intent) {
    return Optional.fromNullable(intent.getStringExtra(EXTRA_WORKSPACE_IMAGE_ID));
  }
}
