/*
 * Manages the file attachments of one form field: picking a file, uploading it, tracking its
 * progress, and turning finished uploads into the field's stored value. Picked files are added to
 * tempFormFileModels. formFileModels is a newest-first reversed view over that list, and view
 * positions, the file count and removals all use it. After a pick, the icon lookup and the upload
 * run in parallel, and each redraws the row by finding the model's current position. init or
 * initWithFileModels must run first, because several paths read context, and getFieldData collects
 * only files the server has acknowledged with a key.
 */
package com.syvavia.form.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.AttachmentDB;
import com.syvavia.Models.DynamicValueDB;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.ObjectId;
import com.syvavia.chatroom.model.request.GetFileIcon;
import com.syvavia.common.intent.FileProviderIntent;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.eko.R;
import com.syvavia.form.model.FormFileModel;
import com.syvavia.form.view.FormFileAttachmentView;
import com.syvavia.message.UploadPercentSubject;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.gotevcustom.uploadservice.UploadService;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FormFileAttachmentPresenter extends BasePresenter<FormFileAttachmentView, ViewEvent> {

    /**
     * Holds the files in the order the view shows them; this initial list is replaced in the
     * constructor and again by initWithFileModels.
     */
    List<FormFileModel> formFileModels = new ArrayList<>();
    /**
     * Files in the order they were picked; new picks are appended here.
     */
    List<FormFileModel> tempFormFileModels = new ArrayList<>();
    Context context;
    private boolean showAllData;
    /**
     * Upper bound checked by onClickAddFile; 20 unless setFieldData finds an integer max.
     */
    private int MAX_FILE = 20;

    public FormFileAttachmentPresenter(FormFileAttachmentView view, LifecycleProvider<ViewEvent> lifecycleEvent) {
        super(view, lifecycleEvent);
        // Lists.reverse returns a live view, so adding A and then B to tempFormFileModels gives
        // formFileModels [B, A], and remove(0) here removes B from tempFormFileModels too.
        formFileModels = Lists.reverse(tempFormFileModels);
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setFieldData(FormFieldDB formFieldDB) {
        // Only an integer max overrides the default of 20. A missing meta or a missing or
        // non-integer max keeps the current limit.
        if (formFieldDB.getMeta() != null && formFieldDB.getMeta().getMax() != null) {
            String maximumFileUpload = formFieldDB.getMeta().getMax();
            if (NumberUtils.isNumber(maximumFileUpload)) {
                MAX_FILE = NumberUtils.toInt(maximumFileUpload, MAX_FILE);
            }
        }
    }

    public int getMaximumFile() {
        return MAX_FILE;
    }

    public void initWithFileModels(Context context, List<FormFileModel> formFileModels) {
        // From here on formFileModels is the caller's list itself, not the reversed view over
        // tempFormFileModels.
        this.formFileModels = formFileModels;
        this.context = context;
    }

    public void addFileModels(List<FormFileModel> pendingFormFileModel) {
        // The view is given only the added batch, not the full list.
        tempFormFileModels.addAll(pendingFormFileModel);
        getView().updateFile(pendingFormFileModel);
    }

    public void onClickAddFile() {
        // With the default limit of 20, the picker opens while 19 or fewer files are attached; at
        // 20 the tap does nothing.
        if (formFileModels.size() < getMaximumFile()) {
            getView().clickAddFile();
        }
    }

    public void onClickRemoveFile(int position) {
        formFileModels.remove(position);
        getView().updateFile(formFileModels);
    }

    public void onClickCancelFile(int position) {
        // Stops the background transfer under this model's upload id before the model leaves the
        // list.
        UploadService.stopUpload(formFileModels.get(position).getUploadId());
        formFileModels.remove(position);
        getView().updateFile(formFileModels);
    }

    public void onClickRetry(int position) {
        FormFileModel formFileModel = formFileModels.get(position);
        // The failed flag is cleared before the row is redrawn, and the upload restarts under the
        // same upload id, which also subscribes a new progress listener.
        formFileModel.setUploadFailed(false);
        getView().updateFilePosition(position);
        uploadFile(formFileModel);
    }

    public void onClickItemFile(int position) {
        FormFileModel formFileModel = formFileModels.get(position);
        if (formFileModel.isUploaded()) {
            // Files of 100,000,000 bytes or more ask for confirmation only when off Wi-Fi and not
            // yet downloaded; a 150 MB file on mobile data goes to openConfirmationFile, while the
            // same file on Wi-Fi opens directly.
            if (formFileModel.getFileSize() >= 100_000_000 && !getView().isWifiConnected() && !getView().isFileDownloaded(formFileModel.getData())) {
                getView().openConfirmationFile(formFileModel);
            } else {
                getView().openFile(formFileModel);
            }
        } else {
            // Any file without the uploaded flag ends up here, including one whose upload failed.
            getView().showErrorDialog(context.getString(R.string.forms_file_upload_in_progress), context.getString(R.string.forms_please_wait_until_file_upload_is_completed));
        }
    }

    public void onClickViewMoreFile() {
        // Each tap flips between showing all files and the shorter list.
        showAllData = !showAllData;
        getView().showAllData(showAllData);
    }

    /**
     * Returns null after showing the wait dialog if any file is still uploading, so callers must
     * treat null as not ready. Files with a server key become attachments, and failed uploads are
     * skipped. For example, one uploaded and one failed file give one attachment; add one still
     * uploading and the result is null.
     */
    public DynamicValueDB getFieldData() {
        final DynamicValueDB dynamicValueDB = new DynamicValueDB();
        final RealmList<AttachmentDB> attachmentDBS = new RealmList<>();
        for (FormFileModel formFileModel : formFileModels) {
            AttachmentDB attachmentDB = new AttachmentDB();
            attachmentDB.setMimetype(formFileModel.getMimeType());
            attachmentDB.setSize(formFileModel.getFileSize());
            attachmentDB.setFilename(formFileModel.getFileName());
            attachmentDB.setIcon(formFileModel.getIconKey());
            attachmentDB.setRefFormId(formFileModel.getRefFormId());

            String fileData = formFileModel.getData();
            // The server key stored in data after upload is the attachment's value; an empty one
            // means the upload has not finished or has failed.
            if (!TextUtils.isEmpty(fileData)) {
                attachmentDB.setValue(fileData);
                attachmentDBS.add(attachmentDB);
            } else if (!formFileModel.isUploadFailed()) {
                getView().showErrorDialog(context.getString(R.string.forms_file_upload_in_progress), context.getString(R.string.forms_please_wait_until_file_upload_is_completed));
                return null;
            }
        }

        dynamicValueDB.setAttachments(attachmentDBS);
        dynamicValueDB.setComment(getView().getCommentValue());
        return dynamicValueDB;
    }

    public void onActivityResultFile(Intent data) {
        Uri uri = FileProviderIntent.getUri(data);
        String mimeType = FileProviderIntent.getMimeType(context.getContentResolver(), uri);
        int fileSize = FileProviderIntent.getSize(context.getContentResolver(), uri);
        String fileName = FileProviderIntent.getName(context.getContentResolver(), uri);

        // A fresh ObjectId string is the upload id, shared by the progress subject, the upload
        // service and stopUpload so all three address the same transfer.
        String uploadId = ObjectId.get().toString();
        // MimeTypeMap returns null for a MIME type with no known extension; the extension is what
        // loadIcon asks the server about.
        String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

        // Files over 1,000,000,000 bytes are rejected before anything is added or uploaded;
        // exactly 1,000,000,000 is accepted.
        if (fileSize > 1_000_000_000) {
            getView().showErrorDialog(context.getString(R.string.file_uploading_limit_exceed_title), context.getString(R.string.file_uploading_limit_exceed_text));
            return;
        }

        final FormFileModel formFileModel = new FormFileModel();
        formFileModel.setMimeType(mimeType);
        formFileModel.setExtension(fileExtension);
        formFileModel.setFileName(fileName);
        formFileModel.setUploadId(uploadId);
        formFileModel.setUri(uri);
        formFileModel.setFileSize(fileSize);
        // Appending to the backing list puts the new file at position 0 of formFileModels, which
        // then goes to the view in full.
        tempFormFileModels.add(formFileModel);
        getView().updateFile(formFileModels);
        // The icon lookup and the upload start together and may finish in either order; each sets
        // its own field and redraws the row by its current position.
        loadIcon(formFileModel);
        uploadFile(formFileModel);
    }

    /**
     * Subscribes to progress for the model's upload id, then starts the upload, with both
     * subscriptions ending with the view's lifecycle. On success the server's key and size replace
     * the local values; a JSON error or a stream error stops the transfer and marks the model
     * failed.
     */
    private void uploadFile(final FormFileModel formFileModel) {
        UploadPercentSubject.asObservable(formFileModel.getUploadId())
                .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(new BaseObserver<UploadPercentSubject.UploadPercent>() {
                    @Override
                    public void onNext(UploadPercentSubject.UploadPercent progress) {
                        // Redraws only when the percent has risen by more than 20 points since the
                        // last stored value: from 0, a report of 15 is ignored, 25 is stored and
                        // redrawn, 40 is ignored and 46 is stored.
                        if (progress.getPercent() - formFileModel.getPercent() > 20) {
                            formFileModel.setPercent(progress.getPercent());
                            int position = getPositionFromList(formFileModel);
                            getView().updateFilePosition(position);
                        }
                    }
                });

        com.syvavia.common.upload.UploadService.upload(context, formFileModel.getUri(), formFileModel.getUploadId())
                .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(new BaseObserver<com.syvavia.common.upload.UploadService.UploadModel>() {
                    @Override
                    public void onNext(com.syvavia.common.upload.UploadService.UploadModel uploadModel) {
                        try {
                            // A body that is not valid JSON, or lacks "key" or "size", throws
                            // JSONException and the upload is treated as failed.
                            final JSONObject json = new JSONObject(uploadModel.getServerResponse().getBodyAsString());
                            final String value = json.getString("key");
                            final int size = json.getInt("size");
                            formFileModel.setUploaded(true);
                            formFileModel.setData(value);
                            // The size the server reports replaces the size read from the content
                            // resolver.
                            formFileModel.setFileSize(size);
                            saveCache(context, uploadModel.getLocalPath(), value, formFileModel.getFileName());
                            deleteCache(formFileModel.getFileName());

                        } catch (JSONException e) {
                            UploadService.stopUpload(formFileModel.getUploadId());
                            formFileModel.setUploadFailed(true);

                        }

                        // Runs after both the success and the JSON-failure paths so the row shows
                        // either outcome.
                        int position = getPositionFromList(formFileModel);
                        getView().updateFilePosition(position);
                    }

                    @Override
                    public void onError(Throwable error) {
                        UploadService.stopUpload(formFileModel.getUploadId());
                        formFileModel.setUploadFailed(true);
                        int position = getPositionFromList(formFileModel);
                        getView().updateFilePosition(position);
                    }
                });
    }

    /**
     * Uses List.indexOf, so it returns -1 when the model is no longer in the list, for example
     * after removal while a callback was pending.
     */
    private int getPositionFromList(FormFileModel formFileModel) {
        return formFileModels.indexOf(formFileModel);
    }

    /**
     * Asks the server for the icon key of the file's extension; on success the key is stored and
     * the row redrawn, and on error only a log line is written and the icon key stays unchanged.
     */
    private void loadIcon(final FormFileModel formFileModel) {
        RoboSpice.with(EkoSpiceManager.get())
                .execute(GetFileIcon.create(formFileModel.getExtension()))
                .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String icon) {
                        formFileModel.setIconKey(icon);
                        int position = getPositionFromList(formFileModel);
                        getView().updateFilePosition(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError %s, msg : %s", formFileModel.getExtension(), e);
                    }
                });


    }

    /**
     * Copies the file at pathString to <cache dir>/<folderName>/<fileName> and returns the new
     * absolute path; if either path resolves outside its parent, or anything throws, it returns
     * pathString unchanged.
     */
    private String saveCache(Context context,
                             String pathString,
                             String folderName,
                             String fileName) {
        try {

            File file = new File(pathString);
            File folder = new File(context.getCacheDir(), folderName);
            File newFile = new File(folder, fileName);
            // Rejects a key or file name such as "../x" that would resolve outside the cache
            // directory or the key folder.
            if (!isInsideFolder(context.getCacheDir(), folder) || !isInsideFolder(folder, newFile)) {
                return pathString;
            }
            // mkdir creates only the last level and its result is not checked, so an existing
            // folder is fine and a failure surfaces as an exception from the copy.
            folder.mkdir();
            Files.copy(file, newFile);

            return newFile.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return pathString;
    }

    /**
     * Deletes <cache dir>/<fileName> and returns true only if the path stays inside the cache
     * directory, the file exists and File.delete succeeds.
     */
    private boolean deleteCache(String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        if (!isInsideFolder(context.getCacheDir(), file)) {
            return false;
        }
        if (file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator keeps /cache-other from matching /cache and makes the folder itself count
     * as outside. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
