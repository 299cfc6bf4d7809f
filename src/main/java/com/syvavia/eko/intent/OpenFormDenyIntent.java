/*
 * Carries the details of a form action to the form deny screen: form and action ids, a value, a
 * label, a type and an option index. Setters store one extra each and return this for chaining. On
 * the receiving side the static getters read each extra back, returning null for a missing string
 * and -1 for a missing index.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormDenyActivity;

public class OpenFormDenyIntent extends EkoIntent {

  /**
   * Uses the same key string as FORM_ID in OpenFormInformationIntent and OpenFormPreviewIntent, so
   * this extra is shared across those intents.
   */
  private static final String FORM_ID = EXTRA + ".form_id";
  private static final String FORM_ACTION_ID = EXTRA + ".form_action_id";
  private static final String FORM_VALUE = EXTRA + ".form_value";
  private static final String FORM_INDEX = EXTRA + ".form_index";
  private static final String FORM_LABEL = EXTRA + ".form_label";
  private static final String FORM_TYPE = EXTRA + ".form_type";

  public OpenFormDenyIntent(Context context) {
    super(context, FormDenyActivity.class);
  }

  public OpenFormDenyIntent setFormId(String formId) {
    putExtra(FORM_ID, formId);
    return this;
  }

  public static String getFormId(Intent intent) {
    return intent.getStringExtra(FORM_ID);
  }

  public OpenFormDenyIntent setFormActionId(String formActionId) {
    putExtra(FORM_ACTION_ID, formActionId);
    return this;
  }

  public static String getFormActionId(Intent intent) {
    return intent.getStringExtra(FORM_ACTION_ID);
  }

  public OpenFormDenyIntent setValue(String value) {
    putExtra(FORM_VALUE, value);
    return this;
  }

  public OpenFormDenyIntent setIndexOption(int index) {
    putExtra(FORM_INDEX, index);
    return this;
  }

  public static String getValue(Intent intent) {
    return intent.getStringExtra(FORM_VALUE);
  }

  public OpenFormDenyIntent setLabel(String label) {
    putExtra(FORM_LABEL, label);
    return this;
  }

  public static String getLabel(Intent intent) {
    return intent.getStringExtra(FORM_LABEL);
  }

  /**
   * Overrides Intent.setType, so calling it stores an extra instead of setting the intent's MIME
   * type.
   */
  @Override
  public OpenFormDenyIntent setType(String type) {
    putExtra(FORM_TYPE, type);
    return this;
  }

  public static String getType(Intent intent) {
    return intent.getStringExtra(FORM_TYPE);
  }

  /**
   * The default of -1 lets callers tell a missing index apart from index 0.
   */
  public static int getIndexOption(Intent intent) {
    return intent.getIntExtra(FORM_INDEX, -1);
  }
}
