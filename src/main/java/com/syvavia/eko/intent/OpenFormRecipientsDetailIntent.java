/*
 * Opens the form recipients detail screen for one form and tier. The form id and an int tier
 * travel as extras, and getFormId returns null and getTier returns 0 when they were not set.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormRecipientsDetailActivity;

public class OpenFormRecipientsDetailIntent extends EkoIntent {

  /**
   * Shares its key string with the form id keys of the deny, information and preview intents.
   */
  private static final String FORM_ID = EXTRA + ".form_id";
  private static final String TIER = EXTRA + ".tier";

  public OpenFormRecipientsDetailIntent(Context context) {
    super(context, FormRecipientsDetailActivity.class);
  }

  public OpenFormRecipientsDetailIntent setFormId(String formId) {
    putExtra(FORM_ID, formId);
    return this;
  }

  public static String getFormId(Intent intent) {
    return intent.getStringExtra(FORM_ID);
  }

  public static int getTier(Intent intent) {
    return intent.getIntExtra(TIER, 0);
  }

  public OpenFormRecipientsDetailIntent setTier(int tier) {
    putExtra(TIER, tier);
    return this;
  }
}
