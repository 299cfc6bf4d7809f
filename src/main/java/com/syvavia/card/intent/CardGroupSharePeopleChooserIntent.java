/*
 * Builds the intent that opens CardGroupSharePeopleChooserActivity with a group id extra, and
 * reads that id back on the receiving side.
 */
package com.syvavia.card.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.card.activity.CardGroupSharePeopleChooserActivity;
import com.syvavia.eko.intent.UserChooserIntent;

public class CardGroupSharePeopleChooserIntent extends UserChooserIntent {
  private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..groupId";

  public CardGroupSharePeopleChooserIntent(Context context, String groupId) {
    super(context, CardGroupSharePeopleChooserActivity.class);
    putExtra(GROUP_ID, groupId);
  }

  /**
   * Returns null if the intent carries no group id extra.
   */
  public static String getGroupId(Intent intent) {
    return intent.getStringExtra(GROUP_ID);
  }
}
