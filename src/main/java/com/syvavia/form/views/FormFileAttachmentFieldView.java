/*
 * Lays out the field's name, its file rows, a more link, an add button and a comment box, then
 * hands the field to a FormFileAttachmentPresenter, which owns the file list. The presenter pushes
 * lists and state back through updateFile, updateFilePosition and showAllData, and each of these
 * rebuilds the rows. Adding a file goes from the presenter to clickAddFile to the host's onAddFile
 * runnable. The host passes the picked result back through onFilePicked.
 */
package com.syvavia.form.views;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syvavia.Models.DynamicValueDB;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.common.view.BaseCustomView;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.form.model.FormFileModel;
import com.syvavia.form.presenter.FormFileAttachmentPresenter;
import com.syvavia.form.view.FormFileAttachmentView;
import com.syvavia.rxlifecycle.extension.ViewKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An attachment field of the form-create screen: its files (newest first; tap opens or retries, long press removes or
 * cancels), an add button that asks the host to pick a file, and a comment.
 */
public class FormFileAttachmentFieldView extends BaseCustomView implements FormFileAttachmentView {
    /**
     * The number of rows shown while the list is collapsed. With more files than this, the more
     * link appears.
     */
    private static final int SHOWN_FILES = 3;
    private final FormFileAttachmentPresenter presenter;
    private final LinearLayout rows;
    private final TextView more;
    private final EditText comment;
    /**
     * The presenter's latest list, held as given. Rows read it by index and report those indexes
     * back to the presenter.
     */
    private List<FormFileModel> files = new ArrayList<>();
    private boolean showAll;
    /**
     * Set by the host. While it is null, add taps do nothing.
     */
    private Runnable onAddFile;

    public FormFileAttachmentFieldView(Context context, FormFieldDB field) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(context);
        label.setText(field.getName());
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        more = new TextView(context);
        more.setText(R.string.forms_more_files);
        Button add = new Button(context);
        add.setText(R.string.forms_add_file);
        comment = new EditText(context);
        comment.setHint(R.string.forms_file_comment);
        column.addView(label);
        column.addView(rows);
        column.addView(more);
        column.addView(add);
        column.addView(comment);
        addView(column);
        // The presenter is built after the child views, so any call it makes into this view during
        // init or setFieldData finds rows and more already assigned.
        presenter = new FormFileAttachmentPresenter(this, ViewKt.lifecycleProviderFromView(this));
        presenter.init(context);
        presenter.setFieldData(field);
        add.setOnClickListener(v -> presenter.onClickAddFile());
        more.setOnClickListener(v -> presenter.onClickViewMoreFile());
        // Draws rows from whatever list is held at this point, which is empty unless the presenter
        // has already called updateFile.
        showRows();
    }

    public void setOnAddFile(Runnable onAddFile) {
        this.onAddFile = onAddFile;
    }

    public void onFilePicked(Intent data) {
        // A cancelled pick, or one without a URI, is dropped here, so the presenter only sees
        // results that carry a file.
        if (data != null && data.getData() != null) presenter.onActivityResultFile(data);
    }

    /** The field's files and comment, or null (with a dialog) while a file is still uploading. */
    public DynamicValueDB getFieldData() {
        return presenter.getFieldData();
    }

    private void showRows() {
        rows.removeAllViews();
        // Stops at the end of the list or, while collapsed, after SHOWN_FILES rows. With 5 files,
        // rows 0 to 2 show; after showAll is set, all 5 show.
        for (int i = 0; i < files.size() && (showAll || i < SHOWN_FILES); i++) {
            FormFileModel file = files.get(i);
            // Copied into a final local so that each row's listeners report their own index.
            final int position = i;
            TextView row = new TextView(getContext());
            // Status text: failed comes first, then uploaded as 100%, else the current percent, so
            // 42 shows as 42%.
            row.setText(getContext().getString(R.string.forms_file_row, file.getFileName(), file.isUploadFailed()
                    ? getContext().getString(R.string.forms_file_failed) : file.isUploaded() ? "100%" : file.getPercent() + "%"));
            row.setOnClickListener(v -> {
                // A tap retries a failed upload and otherwise opens the file.
                if (file.isUploadFailed()) presenter.onClickRetry(position);
                else presenter.onClickItemFile(position);
            });
            row.setOnLongClickListener(v -> {
                // A long press removes a finished or failed file and cancels one still uploading.
                // Returning true consumes the press, so no tap follows it.
                if (file.isUploaded() || file.isUploadFailed()) presenter.onClickRemoveFile(position);
                else presenter.onClickCancelFile(position);
                return true;
            });
            rows.addView(row);
        }
        // The link depends only on the file count, so it stays visible after the list is expanded.
        more.setVisibility(files.size() > SHOWN_FILES ? VISIBLE : GONE);
    }

    @Override
    public void updateFile(List<FormFileModel> formFileModels) {
        files = formFileModels;
        showRows();
    }

    @Override
    public void clickAddFile() {
        if (onAddFile != null) onAddFile.run();
    }

    @Override
    public void updateFilePosition(int position) {
        // Rebuilds every row; the position is not used.
        showRows();
    }

    @Override
    public boolean isWifiConnected() {
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only for a connected network of Wi-Fi type. With no active network the result is
        // false.
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isFileDownloaded(String key) {
        // A key counts as downloaded only when the cache dir holds a directory of that name; a
        // plain file of that name does not count.
        return new File(getContext().getCacheDir(), key).isDirectory();
    }

    @Override
    public void openConfirmationFile(FormFileModel formFileModel) {
        // The file opens only when the user confirms, and a cancel does nothing. Showing the
        // dialog casts the context to FragmentActivity, so the view must live in one.
        ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
            @Override
            public void run(boolean yes) {
                if (yes) openFile(formFileModel);
            }
        }, getContext().getString(R.string.forms_open_large_file)).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "com.syvavia.eko.ConfirmDialog");
    }

    @Override
    public void openFile(FormFileModel formFileModel) {
        // Hands the file's URI and MIME type to a viewer app and grants it read access to that
        // URI. startActivity throws if no app handles the type.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(formFileModel.getUri(), formFileModel.getMimeType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // As with the confirm dialog, the context must be a FragmentActivity or the cast throws.
        ErrorDialogFragment.builder().setTitle(title).setText(message).build().show(((FragmentActivity) getContext()).getSupportFragmentManager());
    }

    @Override
    public void showAllData(boolean showAllData) {
        showAll = showAllData;
        showRows();
    }

    @Override
    public String getCommentValue() {
        // Read from the box on each call, so it reflects the current text.
        return comment.getText().toString();
    }
}
