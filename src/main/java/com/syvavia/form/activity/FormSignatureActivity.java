/*
 * Collects a drawn signature and submits a form response that carries either the uploaded
 * signature's URL or, when skipping is allowed, an empty signature value. Save and skip each open
 * a non-cancelable confirmation dialog. Confirming a save writes the pad bitmap to a PNG, uploads
 * it, and then sends the response. Confirming a skip sends the response right away with "". Every
 * other response field comes from the launching intent. A successful reply is stored locally and
 * the activity finishes, while any failure closes the progress dialog and shows an error dialog
 * instead.
 */
package com.syvavia.form.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.FormV2;
import com.syvavia.colorizer.ColorType;
import com.syvavia.colorizer.Colorizer;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.eko.Activities.BaseActivityV2;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ImageService;
import com.syvavia.eko.intent.OpenSignatureActivityIntent;
import com.syvavia.form.Utils.Utilities;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormResponseData;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;
import com.syvavia.uploader.request.UploadRequest;
import com.github.gcacace.signaturepad.views.SignaturePad;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONArray;

import timber.log.Timber;

public class FormSignatureActivity extends BaseActivityV2 {

    @BindView(R.id.signature_pad) SignaturePad signaturePad;
    @BindView(R.id.clear_button) ImageView clearButton;
    @BindView(R.id.skip_button) LinearLayout skipButton;
    /**
     * Its enabled state tracks whether the pad holds a signature: it is disabled at start and then
     * toggled by the pad's signed and clear callbacks.
     */
    @BindView(R.id.save_button) LinearLayout saveButton;


    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_form_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareView dereferences the bound view fields, so they must already be set when
        // super.onCreate returns.
        prepareView();
    }

    private void prepareView() {


        // Save starts disabled because the pad starts empty, and only onSigned enables it.
        saveButton.setEnabled(false);
        boolean isSignatureRequire = OpenSignatureActivityIntent.getIsSignatureRequire(getIntent());
        // GONE removes the skip button from the layout, so when a signature is required the only
        // way to submit is through save.
        skipButton.setVisibility(isSignatureRequire ? View.GONE:View.VISIBLE);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // Once a stroke completes, the clear button appears and save becomes usable,
                // painted in the action color to show it is active.
                clearButton.setVisibility(View.VISIBLE);
                saveButton.setEnabled(true);
                Colorizer.apply(ColorType.ACTION_COLOR).toBackground().on(saveButton);
            }

            @Override
            public void onClear() {
                // INVISIBLE rather than GONE keeps the clear button's space, so the layout does
                // not shift when the pad is emptied.
                clearButton.setVisibility(View.INVISIBLE);
                saveButton.setEnabled(false);
                Colorizer.apply(getResources().getColor(R.color.disable_color)).toBackground().on(saveButton);

            }
        });
    }

    @OnClick(R.id.clear_button)
    public void onClickClear() {
        // The button reset is not done here but in the pad's onClear callback.
        signaturePad.clear();
    }

    @OnClick(R.id.skip_button)
    public void onClickSkip() {
        showConfirmDialogWithOutSignature();
    }

    @OnClick(R.id.save_button)
    public void onClickSave() {
        showConfirmDialogWithSignature();
    }

    /**
     * The dialog text is the intent's confirm message, a space, then the skip suffix, for example
     * "<message> <skip text>".
     */
    private void showConfirmDialogWithOutSignature() {
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.builder()
                .setText(OpenSignatureActivityIntent.getConfirmMessage(getIntent()) + " " + getString(R.string.forms_signature_confirmation_skip))
                .setCancelText(getString(R.string.action_cancel))
                .setConfirmText(getString(R.string.forms_confirm))
                .build();
        // With cancel-on-outside disabled, the dialog closes only through its cancel or confirm
        // buttons.
        confirmDialog.setCancelable(false);
        // The RxJava 1 confirm stream is bridged to a v2 Flowable and tied to the activity
        // lifecycle; a confirmation sends the response with an empty signature id, and an error
        // goes to onError.
        RxJavaInterop.toV2Flowable(
                confirmDialog.show(getSupportFragmentManager())
                        .confirm())
                .compose(FlowableExtension.untilLifecycleEnd(this))
                .subscribe(b -> responseForm(""),
                        e -> onError());

    }

    private void showConfirmDialogWithSignature() {
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.builder()
                .setText(OpenSignatureActivityIntent.getConfirmMessage(getIntent()) + " " + getString(R.string.forms_signature_confirmation_signature))
                .setCancelText(getString(R.string.action_cancel))
                .setConfirmText(getString(R.string.forms_confirm))
                .build();
        confirmDialog.setCancelable(false);
        // Same flow as the skip dialog, except that a confirmation starts the upload instead of
        // responding directly.
        RxJavaInterop.toV2Flowable(
                confirmDialog.show(getSupportFragmentManager())
                        .confirm())
                .compose(FlowableExtension.untilLifecycleEnd(this))
                .subscribe(b -> onUploadSignature(),
                        e -> onError());

    }

    private void onUploadSignature() {
        // The progress dialog stays up across both the upload and the form response, and is closed
        // only in onResponse or onError.
        showProgressDialog();
        uploadSignature();
    }

    private void uploadSignature() {
        // The pad bitmap is saved as a PNG named signature_temp.png, and that file's URI is what
        // the upload request receives.
        Uri signatureBitmapUri =
                Uri.fromFile(ImageService.saveToInternalStorageToPNG(FormSignatureActivity.this, signaturePad.getSignatureBitmap(), "signature_temp.png"));
        RoboSpice.with(EkoSpiceManager.get())
                .execute(UploadRequest.create(FormSignatureActivity.this, signatureBitmapUri, new ImageService.FilePickerCallback() {
                    @Override
                    public void run() {
                        // A null url is logged and shown as an error; no form response is sent.
                        if (url != null) {
                            // The uploaded URL becomes the response's signatureId.
                            responseForm(url);
                        } else {
                            Timber.e("onClickSave upload fail");
                            onError();
                        }
                    }
                }));
    }

    /**
     * All fields except signatureId are read from the launching intent; signatureId is the upload
     * URL, or "" on skip. Results are observed on the main thread because onResponse and onError
     * touch dialogs and finish the activity.
     */
    private void responseForm(String signatureUrl) {
        FormManager.responseForm(new FormResponseData.FormResponseDataBuilder()
                .formId(OpenSignatureActivityIntent.getFormId(getIntent()))
                .actionId(OpenSignatureActivityIntent.getActionId(getIntent()))
                .label(OpenSignatureActivityIntent.getLabel(getIntent()))
                .type(OpenSignatureActivityIntent.getType(getIntent()))
                .value(OpenSignatureActivityIntent.getValue(getIntent()))
                .reason(OpenSignatureActivityIntent.getReason(getIntent()))
                .indexOption(OpenSignatureActivityIntent.getIndex(getIntent()))
                .signatureId(signatureUrl)
                .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SingleExtension.untilLifecycleEnd(this))
                .subscribe(this::onResponse, e -> onError());
    }

    /**
     * The server's JSON array is written to the local form store before the activity closes.
     */
    private void onResponse(JSONArray result) {
        FormV2.saveJsonArrayDataResultToFormDBv2(result);
        dismissProgressDialog();
        finish();
    }

    /**
     * This handles every failure path, whether from a dialog stream, the upload or the form
     * response; the activity stays open so the user can try again.
     */
    private void onError() {
        dismissProgressDialog();
        Utilities.presentErrorDialog(FormSignatureActivity.this);
    }
}
