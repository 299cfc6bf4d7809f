/*
 * Opens the form creation screen with optional template, group, thread and form ids and a draft
 * flag. Each setter stores one extra and returns this for chaining. The matching static getter
 * reads the value back, giving null for a missing id and false for a missing draft flag.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormCreateActivity;

public class OpenFormCreateIntent extends EkoIntent {

  private static final String FORM_TEMPLATE_ID = EXTRA + ".formTemplateId";
  private static final String GROUP_ID = EXTRA + ".groupId";
  private static final String THREAD_ID = EXTRA + ".threadId";
  private static final String FORM_ID = EXTRA + ".formId";
  /**
   * Uses the same key string as the draft key in OpenFormPreviewIntent, so both classes read and
   * write the same extra.
   */
  private static final String DRAFT = EXTRA + ".draft";

  public OpenFormCreateIntent(Context context) {
    super(context, FormCreateActivity.class);
  }

  public OpenFormCreateIntent setFormTemplateId(String templateId) {
    putExtra(FORM_TEMPLATE_ID, templateId);
    return this;
  }

  public static String getFormTemplateId(Intent intent) {
    return intent.getStringExtra(FORM_TEMPLATE_ID);
  }

  public OpenFormCreateIntent setGroupId(String groupId) {
    putExtra(GROUP_ID, groupId);
    return this;
  }

  public static String getGroupId(Intent intent) {
    return intent.getStringExtra(GROUP_ID);
  }

  public OpenFormCreateIntent setThreadId(String threadId) {
    putExtra(THREAD_ID, threadId);
    return this;
  }

  public static String getThreadId(Intent intent) {
    return intent.getStringExtra(THREAD_ID);
  }

  public OpenFormCreateIntent setFormId(String formId) {
    putExtra(FORM_ID, formId);
    return this;
  }

  public static String getFormId(Intent intent) {
    return intent.getStringExtra(FORM_ID);
  }

  public OpenFormCreateIntent setDraft(boolean isDraft) {
    putExtra(DRAFT, isDraft);
    return this;
  }

  /**
   * Returns a boxed Boolean that is never null, because getBooleanExtra falls back to false.
   */
  public static Boolean isDraft(Intent intent) {
    return intent.getBooleanExtra(DRAFT, false);
  }
}
