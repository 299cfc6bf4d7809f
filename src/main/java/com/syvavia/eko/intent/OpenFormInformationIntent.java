/*
 * Opens the form information screen for one form, whose id travels as an extra. getFormId returns
 * null when setFormId was never called.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormInformationActivity;

public class OpenFormInformationIntent extends EkoIntent {

  private static final String FORM_ID = EXTRA + ".form_id";

  public OpenFormInformationIntent(Context context) {
    super(context, FormInformationActivity.class);
  }

  public OpenFormInformationIntent setFormId(String formId) {
    putExtra(FORM_ID, formId);
    return this;
  }

  public static String getFormId(Intent intent) {
    return intent.getStringExtra(FORM_ID);
  }
}
