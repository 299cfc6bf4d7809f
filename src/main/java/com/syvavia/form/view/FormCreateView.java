/*
 * Declares what the form-create screen does for its caller: it reports its state, shows loading,
 * error and detail dialogs, opens date and time pickers and the recipient chooser, and handles
 * file picks. It hands back what was entered, such as fields, subject, response tiers, the
 * select-all choice and due dates, and it can move on to the preview page or finish with a result
 * code.
 */
package com.syvavia.form.view;

import android.content.Intent;
import android.os.Bundle;

import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormResponseTierDB;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.model.FormOpenPreviewModel;
import com.syvavia.form.model.FormOpenRecipientModel;
import com.syvavia.form.model.FormResponseTier;
import com.syvavia.perform.common.model.Uber;

import io.realm.RealmList;

import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;

public interface FormCreateView {
    Uber getUber();

    void showLoadingView(boolean show);

    void setRecipient(RealmList<FormResponseTierDB> responseTierDBs, List<FormResponseTier> responseTiers);

    void showErrorDialog(String message);

    void showDialogDetail(String message);

    void prepareView(FormFieldTemplateModel template);

    /**
     * This method and the two createView file methods take the requestCode of the activity result
     * they answer, and the file methods also take the returned Intent.
     */
    void createViewDisableProgressbar(int requestCode);

    void setResultAndFinish(int resultCode);

    void createViewAddFile(int requestCode, Intent data);

    void createViewSetImageFile(int requestCode, int resultCode, Intent data);

    void setResultUser(Bundle extras);

    void openRecipientChooser(FormOpenRecipientModel recipient);

    RealmList<FormFieldDB> createViewGetData();

    boolean checkTierCondition();

    void showReceiverWarning(boolean show);

    void showConfirmDialogGoToNextPage(boolean canGoToNextPage, String message);

    /**
     * Receives a suggested calendar together with a year, month and day, so the time picker can
     * build on an already chosen date.
     */
    void showTimeDialog(GregorianCalendar suggested, int year, int month, int dayOfMonth);

    void showDateDialog();

    void showClearDueDate(boolean show);

    void setFormDueDate(long dueDate);

    JSONArray getResponseTiers();

    boolean isSelectAll();

    JSONArray getSelectAll();

    String getSubject();

    void goToNextPage(FormOpenPreviewModel preview);

    void setDueDateResult(String dueDate);

    int getIndexUserLastTier();

    /**
     * Returns the due date held for one tier, as a long like the one setFormDueDate and
     * setDueDateResultToLastTier take.
     */
    long getDueDateTier(int tier);

    void setDueDateResultToLastTier(long dueDate);

    void openFileSelectPage(int requestCode);
}
