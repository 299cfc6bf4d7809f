// Stand-in for venmo android-pin's com.venmo.android.pin.PinFragment (not served): a platform
// fragment with a plain text line and a 4-digit entry field. Verification checks the typed PIN with
// the configuration's validator and tells the hosting activity (a PinListener) onValidated; a wrong
// PIN clears the field. Creation asks for the PIN twice, saves it through the configuration's
// PinSaver when both match, then tells onPinCreated.
package com.venmo.android.pin;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PinFragment extends Fragment {
    private static final int PIN_LENGTH = 4;

    private PinFragmentConfiguration configuration;
    private boolean creation;
    private String firstEntry;
    private TextView prompt;
    private EditText entry;

    public static PinFragment newInstanceForVerification(PinFragmentConfiguration configuration) {
        return newInstance(configuration, false);
    }

    public static PinFragment newInstanceForCreation(PinFragmentConfiguration configuration) {
        return newInstance(configuration, true);
    }

    private static PinFragment newInstance(PinFragmentConfiguration configuration, boolean creation) {
        PinFragment fragment = new PinFragment();
        fragment.configuration = configuration;
        fragment.creation = creation;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        prompt = new TextView(inflater.getContext());
        prompt.setText(creation ? "Create a PIN" : "Enter your PIN");
        entry = new EditText(inflater.getContext());
        entry.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        entry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_LENGTH) {
                    submit(s.toString());
                }
            }
        });
        layout.addView(prompt);
        layout.addView(entry);
        return layout;
    }

    private void submit(String pin) {
        entry.getText().clear();
        PinListener listener = (PinListener) getActivity();
        if (!creation) {
            if (configuration.getValidator().isValid(pin)) {
                listener.onValidated();
            } else {
                prompt.setText("Wrong PIN, try again");
            }
        } else if (firstEntry == null) {
            firstEntry = pin;
            prompt.setText("Confirm your PIN");
        } else if (firstEntry.equals(pin)) {
            configuration.getPinSaver().save(pin);
            listener.onPinCreated();
        } else {
            firstEntry = null;
            prompt.setText("The PINs differ, create a PIN");
        }
    }
}
