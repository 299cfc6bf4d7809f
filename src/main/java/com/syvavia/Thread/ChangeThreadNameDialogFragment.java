/*
 * Dialog for editing a thread's name: it fills a text field with the current name from its
 * arguments and enables Save only once the text differs from that name. On Save, empty or
 * whitespace-only text shows an error; otherwise the listener set through setDelegate receives the
 * text as typed, keyboard hidden, and the dialog closes.
 */
package com.syvavia.Thread;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvavia.App.EkoDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Utilities;

public class ChangeThreadNameDialogFragment extends EkoDialogFragment implements TextWatcher {

    public static final String BUNDLE_EXTRA_THREAD_NAME = "com.syvavia.eko.threadName";
    private static final String TAG = "ABOUT_FRAGMENT";

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;

    /**
     * Set by the host before showing; when null, a valid Save press leaves the dialog open and
     * reports nothing.
     */
    private ChangeThreadNameClickedListener changeDelegate;
    private String topicName;
    private Unbinder unbinder;

    public void setDelegate(ChangeThreadNameClickedListener delegate) {
        changeDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features must be requested before content is added, which is why this runs before
        // inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_thread_edit_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Original name; afterTextChanged compares every edit against it.
        topicName = getArguments().getString(BUNDLE_EXTRA_THREAD_NAME);
        name.setText(topicName);
        // Puts the cursor after the existing name.
        name.setSelection(name.length());
        name.addTextChangedListener(this);

        // Save starts dimmed and disabled because the text still equals the original name.
        saveButton.setAlpha(0.3f);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence editTextString =name.getText();
                // For example "   " passes the isEmpty check but trims to empty, so it gets the
                // error too.
                if (TextUtils.isEmpty(editTextString) || editTextString.toString().trim().isEmpty()) {
                    name.setError(getString(R.string.general_empty_error));
                } else {
                    changeName();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for the soft keyboard to show when the dialog appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void changeName() {
        if (changeDelegate == null) {
            return;
        }

        Utilities.hideKeyboard(name);
        String threadName = name.getText().toString();
        // The text is passed untrimmed, so "Design " keeps its trailing space.
        changeDelegate.changeName(threadName.length() > 0 ? threadName: "");
        dismiss();
    }

    public interface ChangeThreadNameClickedListener {
        public void changeName(String newName);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Not needed
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String changeText = editable.toString();
        // For example original "Design": typing "Designs" enables Save, deleting back to "Design"
        // disables it again; clearing the field also enables Save, and the click handler then
        // reports the empty error.
        if (changeText.equals(topicName)) {
            saveButton.setAlpha(0.3f);
            saveButton.setEnabled(false);
        } else {
            saveButton.setAlpha(1.0f);
            saveButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // unbinder stays null if onCreateView never ran.
            unbinder.unbind();
        }
    }
}
