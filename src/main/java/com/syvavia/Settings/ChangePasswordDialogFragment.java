/*
 * Shows a dialog where the user enters the current password, a new one and its confirmation,
 * checks them locally and then sends a password update request. Save runs validation, switches the
 * button into a busy state and subscribes a nested observer to the request. That observer either
 * closes the dialog with a toast or restores the button and shows an error line. The show/hide
 * link flips all three fields between masked and plain text together. The subscription is kept in
 * a field so it can be dropped when the views are destroyed.
 */
package com.syvavia.Settings;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syvavia.App.EkoDialogFragment;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.util.Colors;

import rx.Subscription;

public class ChangePasswordDialogFragment extends EkoDialogFragment {
    private static final String TAG = "PWD_FRAGMENT";

    private TextView errorText;
    private EditText oldPassword, newPassword, confirmPassword;
    private ProgressBar progressBar;
    private Button saveButton;
    private TextView showAll;
    /**
     * Holds the in-flight update request; it is null until the first save passes validation and is
     * replaced on each later save.
     */
    private Subscription saving;

    /**
     * Toggle state shared by all three fields; false means masked, and it picks which label the
     * link shows.
     */
    boolean showingAll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before the dialog's content is set, which is why it is called here before the
        // layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.fragment_pwd, container, false);

        oldPassword = (EditText) v.findViewById(R.id.oldPass);
        newPassword = (EditText) v.findViewById(R.id.newPass);
        confirmPassword = (EditText) v.findViewById(R.id.confirmPass);
        errorText = (TextView) v.findViewById(R.id.error);
        progressBar = (ProgressBar)v.findViewById(com.ekocustom.cppc.R.id.progressBar);
        showAll = (TextView)v.findViewById(R.id.showAll);
        showAll.setTextColor(Colors.INSTANCE.action());
        saveButton = (Button)v.findViewById(R.id.saveButton);
        Button cancelButton = (Button) v.findViewById(R.id.cancelButton);

        showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleShow(oldPassword, newPassword, confirmPassword);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        oldPassword.requestFocus();

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Asks for the soft keyboard to open with the dialog, so the user can start typing into
        // the focused old-password field at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The server's answer is no longer shown once the dialog's views are gone.
     */
    @Override
    public void onDestroyView() {
        if (saving != null) saving.unsubscribe();
        super.onDestroyView();
    }

    private void toggleShow(EditText... editTexts) {
        showingAll = !showingAll;
        showAll.setText(showingAll ? R.string.login_hide : R.string.general_show);
        int selection;
        for (EditText editText : editTexts) {
            // The caret end is saved and restored around the swap, since replacing the
            // transformation method can move the cursor.
            selection = editText.getSelectionEnd();
            // Each field is flipped from its own current method rather than from showingAll.
            if (editText.getTransformationMethod() instanceof PasswordTransformationMethod)
                editText.setTransformationMethod(new SingleLineTransformationMethod());
            else
                editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setSelection(selection);
        }
    }

    private void changePassword() {
        // Hides any error left from an earlier failed attempt.
        errorText.setVisibility(View.GONE);

        // When the local checks fail, the button and progress bar stay as they are; the field
        // errors are already on screen.
        if (!validateInputAndUpdateView()) return;

        // Blanking the label and disabling the button leaves the progress bar as the only sign of
        // work, and stops a second tap from starting another request while this one runs.
        saveButton.setText("");
        saveButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setAlpha(0.8f);

        // The subscription is kept so onDestroyView can unsubscribe it; the observer's callbacks
        // undo this busy state.
        saving = EkoSpiceExecutor.INSTANCE.execute(createPasswordChangeRequest())
                .subscribe(new ChangePasswordRequestObserver());
    }

    private AbstractEkoSpiceRequest<RxRpcCallback.Result> createPasswordChangeRequest() {
        // The parameters go new password first, then old.
        return UserRequestAction.UPDATE_PASSWORD.toRequest()
                .params(newPassword.getText().toString(), oldPassword.getText().toString());
    }

    /**
     * Reverses each change changePassword made to the button and progress bar, putting the save
     * label back in place of the blank one.
     */
    private void finishSaving() {
        saveButton.setText(R.string.general_save);
        saveButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        saveButton.setAlpha(1f);
    }

    /**
     * Checks all three fields without stopping at the first failure, so every error shows at once,
     * and clears errors on fields that now pass. For example, a new password of abc has length 3,
     * below the minimum of 6, so it gets the too-short error; a confirmation of abc still matches
     * and gets no error, but the method returns false.
     */
    private boolean validateInputAndUpdateView() {
        boolean valid = true;

        if (oldPassword.getText().length() == 0) {
            oldPassword.setError(getString(R.string.general_empty_error));
            valid = false;
        } else {
            oldPassword.setError(null);
        }

        if (newPassword.getText().length() == 0) {
            newPassword.setError(getString(R.string.general_empty_error));
            valid = false;
        } else {
            if (newPassword.getText().length() < 6) {
                newPassword.setError(getString(R.string.error_input_least_char));
                valid = false;
            }
            else {
                newPassword.setError(null);
            }
        }

        if (confirmPassword.getText().length() == 0) {
            confirmPassword.setError(getString(R.string.general_empty_error));
            valid = false;
        } else {
            if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
                confirmPassword.setError(getString(R.string.general_password_do_not_match));
                valid = false;
            } else {
                confirmPassword.setError(null);
            }
        }

        return valid;
    }

    /**
     * Receives the update outcome; both callbacks post their view work with runOnUiThread, so
     * views are touched on the UI thread whichever thread delivers the result.
     */
    private class ChangePasswordRequestObserver extends EkoSpiceBaseObserver {
        @Override
        public void onNext(RxRpcCallback.Result result) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishSaving();
                    // Hides the keyboard that onViewCreated asked to show before the dialog
                    // closes.
                    Utilities.hideKeyboard(oldPassword);
                    Toast.makeText(getActivity(), R.string.general_password_update, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            });
        }

        @Override
        public void onError(final Throwable e) {
            // The base observer's handling runs first; the dialog then stays open so the user can
            // try again.
            super.onError(e);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishSaving();

                    errorText.setText(R.string.general_password_change_error);
                    errorText.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
