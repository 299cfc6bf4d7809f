/*
 * Carries a form's state to the form preview screen: its ids, name, subject, due date, response
 * tier, field template, select all data and flags. Each setter puts one extra and returns this, so
 * a caller can chain them, and each static getter reads the same key on the receiving side. Most
 * values travel as plain extras. The template is wrapped as a Parcelable with Parceler, and the
 * select all array is sent as JSON text and parsed back.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormPreviewActivity;
import com.syvavia.form.model.FormFieldTemplateModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.parceler.Parcels;

import timber.log.Timber;

public class OpenFormPreviewIntent extends EkoIntent {

  private static final String RESPONSE_TIER = EXTRA + ".response_tier";
  private static final String TEMPLATE_ID = EXTRA + ".template_id";
  private static final String NAME = EXTRA + ".name";
  private static final String DATA = EXTRA + ".data";
  private static final String DUE_DATE = EXTRA + ".due_date";
  private static final String SUBJECT = EXTRA + ".subject";
  private static final String GROUP_ID = EXTRA + ".group_id";
  private static final String THREAD_ID = EXTRA + ".thread_id";
  private static final String SELECT_ALL = EXTRA + ".select_all";
  private static final String IS_SELECT_ALL = EXTRA + ".is_select_all";
  private static final String FORM_ID = EXTRA + ".form_id";
  private static final String IS_DRAFT = EXTRA + ".draft";

  public OpenFormPreviewIntent(Context context) {
    super(context, FormPreviewActivity.class);
  }

  public OpenFormPreviewIntent setResponseTier(String responseTier) {
    putExtra(RESPONSE_TIER, responseTier);
    return this;
  }

  public static String getResponseTier(Intent intent) {
    return intent.getStringExtra(RESPONSE_TIER);
  }

  public OpenFormPreviewIntent setTemplateId(String templateId) {
    putExtra(TEMPLATE_ID, templateId);
    return this;
  }

  public static String getTemplateId(Intent intent) {
    return intent.getStringExtra(TEMPLATE_ID);
  }

  /**
   * Parceler wraps the model so it can go into the intent as a Parcelable, and getData unwraps it
   * again.
   */
  public OpenFormPreviewIntent setData(FormFieldTemplateModel template) {
    putExtra(DATA, Parcels.wrap(FormFieldTemplateModel.class, template));
    return this;
  }

  public static FormFieldTemplateModel getData(Intent intent) {
    return (FormFieldTemplateModel) Parcels.unwrap(intent.getParcelableExtra(DATA));
  }

  /**
   * getDueDate returns 0 when no due date was set, so a stored 0 cannot be told apart from a
   * missing value.
   */
  public OpenFormPreviewIntent setDueDate(long dueDate) {
    putExtra(DUE_DATE, dueDate);
    return this;
  }

  public static long getDueDate(Intent intent) {
    return intent.getLongExtra(DUE_DATE, 0L);
  }

  public OpenFormPreviewIntent setSubject(String subject) {
    putExtra(SUBJECT, subject);
    return this;
  }

  public static String getSubject(Intent intent) {
    return intent.getStringExtra(SUBJECT);
  }

  public OpenFormPreviewIntent setGroupId(String groupId) {
    putExtra(GROUP_ID, groupId);
    return this;
  }

  public static String getGroupId(Intent intent) {
    return intent.getStringExtra(GROUP_ID);
  }

  public OpenFormPreviewIntent setThreadId(String threadId) {
    putExtra(THREAD_ID, threadId);
    return this;
  }

  public static String getThreadId(Intent intent) {
    return intent.getStringExtra(THREAD_ID);
  }

  public OpenFormPreviewIntent setFormName(String name) {
    putExtra(NAME, name);
    return this;
  }

  public static String getFormName(Intent intent) {
    return intent.getStringExtra(NAME);
  }

  /**
   * Stores the array as JSON text, because an org.json JSONArray cannot be put into an intent
   * directly.
   */
  public OpenFormPreviewIntent setSelectAll(JSONArray selectAll) {
    putExtra(SELECT_ALL, selectAll.toString());
    return this;
  }

  /**
   * Parses the stored JSON text back into an array. Text that fails to parse is logged and gives
   * an empty array instead of an exception.
   */
  public static JSONArray getSelectAll(Intent intent) {
    String selectAll = intent.getStringExtra(SELECT_ALL);
    JSONArray selectAllArray;
    try {
      selectAllArray = new JSONArray(selectAll);
    } catch (JSONException e) {
      Timber.e(e);
      selectAllArray = new JSONArray();
    }
    return selectAllArray;
  }

  /**
   * This flag is kept separate from the array, and getIsSelectAll reads false when it was never
   * set.
   */
  public OpenFormPreviewIntent setIsSelectAll(boolean isSelectAll) {
    putExtra(IS_SELECT_ALL, isSelectAll);
    return this;
  }

  public static boolean getIsSelectAll(Intent intent) {
    return intent.getBooleanExtra(IS_SELECT_ALL, false);
  }

  public OpenFormPreviewIntent setFormId(String formId) {
    putExtra(FORM_ID, formId);
    return this;
  }

  public static String getFormId(Intent intent) {
    return intent.getStringExtra(FORM_ID);
  }

  /**
   * Uses the same key string as OpenFormCreateIntent's draft flag.
   */
  public OpenFormPreviewIntent setDraft(boolean isDraft) {
    putExtra(IS_DRAFT, isDraft);
    return this;
  }

  public static boolean getIsDraft(Intent intent) {
    return intent.getBooleanExtra(IS_DRAFT, false);
  }
}
