/*
 * Declares what a form's detail screen does for its caller: it shows progress, the form and its
 * updates, errors and toasts, opens or shares a PDF file, and closes itself.
 */
package com.syvavia.form.view;

import com.syvavia.Models.FormDBv2;
import com.syvavia.perform.common.model.Uber;

import java.io.File;

public interface FormInformationView {

    void showProgressbar(boolean show);

    void closeActivity();

    void prepareView(FormDBv2 form);

    void showErrorDialog();

    void showToast(String message);

    void removeActionView();

    void openPDFFile(File file);

    void sharePDFFile(File file);

    void updateForm(FormDBv2 form);

    Uber getUber();
}
