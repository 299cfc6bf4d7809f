/*
 * Declares what the attachment presenter needs from its field: redraw all files or one position,
 * ask the host for a new file, and check Wi-Fi and the cache before opening a file. It also shows
 * errors, expands the list and reads the comment.
 */
package com.syvavia.form.view;

import com.syvavia.form.model.FormFileModel;

import java.util.List;

public interface FormFileAttachmentView {
    void updateFile(List<FormFileModel> formFileModels);

    void clickAddFile();

    void updateFilePosition(int position);

    boolean isWifiConnected();

    boolean isFileDownloaded(String key);

    void openConfirmationFile(FormFileModel formFileModel);

    void openFile(FormFileModel formFileModel);

    void showErrorDialog(String title, String message);

    void showAllData(boolean showAllData);

    String getCommentValue();
}
