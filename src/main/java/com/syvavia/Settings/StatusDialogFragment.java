/*
 * Lets the user type or pick a status line of at most 40 characters and hands the accepted text to
 * a listener. The editor starts from the argument bundle's status, or from a default naming the
 * app. The list shows the preset statuses, formatted with the app name, with the current one
 * highlighted; a status not among the presets is added as the first row. Tapping a row copies it
 * into the editor, a text watcher keeps the remaining-character counter and clear icon current,
 * and save validates before calling the listener and dismissing. setDelegate has to be called
 * before save can do anything.
 */
package com.syvavia.Settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvavia.App.EkoDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Utilities;

public class StatusDialogFragment extends EkoDialogFragment {
    /**
     * Inclusive limit: 40 characters is valid, while 41 is too long and turns the counter
     * negative.
     */
    private static final int MAX_STATUS_CHAR_COUNT = 40;

    public static final String FRAG_TAG = "com.syvavia.eko.status_dialog_frag";

    public static final String BUNDLE_EXTRA_CURRENT_STATUS = "com.syvavia.eko.current_status";

    private EditText currentStatus;
    private ListView listView;
    private StatusViewAdapter adapter;
    private TextView charCount;
    private ImageView clearStatus;

    /**
     * Set from outside through setDelegate; while it is null, save does nothing and the dialog
     * stays open.
     */
    private StatusChangedListener delegate;

    public void setDelegate(StatusChangedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.fragment_status_dialog, container, false);

        currentStatus = (EditText)v.findViewById(R.id.currentStatus);
        charCount = (TextView)v.findViewById(R.id.charCount);
        listView = (ListView)v.findViewById(R.id.listView);

        // Index of the row to highlight; -1 means the current status matched no preset.
        int currentStatusIndex = -1;

        String defaultStatus = getString(R.string.general_default_status, getString(com.syvavia.R.string.app_name));
        // Arguments have to be set on the fragment; the default only covers a bundle missing the
        // status key.
        String currentStatusText = getArguments().getString(BUNDLE_EXTRA_CURRENT_STATUS, defaultStatus);
        currentStatus.setText(currentStatusText);
        // Puts the caret after the last character so typing appends to the status.
        currentStatus.setSelection(currentStatusText.length());
        // A 12-character status leaves 28. The counter colour is only set by the watcher below,
        // once the text changes.
        int charRemain = MAX_STATUS_CHAR_COUNT - currentStatusText.length();
        charCount.setText(String.valueOf(charRemain));

        String[] defaultStatuses = getResources().getStringArray(R.array.StatusDefaults);
        String[] statusesToShow = null;

        // Formats every default and looks for the current status among them. The first match's
        // index becomes the highlighted row.
        for (int i = 0; i < defaultStatuses.length; i++) {
            // String.format ignores surplus arguments, so a preset with no placeholder is kept as
            // it is.
            defaultStatuses[i] = String.format(defaultStatuses[i], getString(com.syvavia.R.string.app_name));
            if (currentStatusIndex == -1 && defaultStatuses[i].equals(currentStatusText)) {
                currentStatusIndex = i;
            }
        }

        // A custom status is not among the defaults, so it is shown first and selected
        if (currentStatusIndex == -1) {
            // For example, three presets and a custom status give four rows, with the custom text
            // at index 0 and the presets at 1 to 3.
            statusesToShow = new String[defaultStatuses.length + 1];
            statusesToShow[0] = currentStatusText;
            currentStatusIndex = 0;
            System.arraycopy(defaultStatuses,0,statusesToShow,1,defaultStatuses.length);
        }

        adapter = new StatusViewAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, statusesToShow == null ? defaultStatuses : statusesToShow);
        adapter.setSelectedPosition(currentStatusIndex);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String status = (String)listView.getItemAtPosition(position);
                // setText triggers the text watcher, which refreshes the counter and the clear
                // icon.
                currentStatus.setText(status);
                // The highlight then follows the tapped row, and the list is asked to redraw so
                // the new highlight shows.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        clearStatus = (ImageView)v.findViewById(R.id.clearStatus);
        clearStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the editable also runs the watcher, which hides this icon; the
                // highlighted row is left as it was.
                currentStatus.getText().clear();
            }
        });

        Button saveButton = (Button) v.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delegate == null) {
                    return;
                } else if (validateInputAndUpdateView()) {
                    // The text goes to the listener as typed, without trimming.
                    delegate.changeStatus(currentStatus.getText().toString());
                    dismiss();
                    Utilities.hideKeyBoardInFragment(getActivity());
                }
            }
        });

        Button cancelButton = (Button)v.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Utilities.hideKeyBoardInFragment(getActivity());
            }
        });

        currentStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A 43-character text gives -3, shown in the warning colour; 40 characters gives 0
                // and keeps the normal colour.
                int charRemain = MAX_STATUS_CHAR_COUNT - charSequence.length();
                charCount.setText(String.valueOf(charRemain));
                if (charRemain >= 0)
                    charCount.setTextColor(getResources().getColor(R.color.tertiary_text));
                else
                    charCount.setTextColor(getResources().getColor(R.color.warning_color));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
                clearStatus.setVisibility(editable.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Asks for the soft keyboard to open with the dialog so the status can be edited at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Both rules are checked, but for any one length at most one can fail, so the field shows a
     * single error: empty text fails the first, and 41 or more characters fails the second.
     */
    private boolean validateInputAndUpdateView() {
        boolean valid = true;

        if (currentStatus.length() == 0) {
            currentStatus.setError(getString(R.string.general_empty_error));
            valid = false;
        }

        if (currentStatus.length() > MAX_STATUS_CHAR_COUNT) {
            currentStatus.setError(getString(R.string.general_too_long));
            valid = false;
        }

        return valid;
    }

    /**
     * Registered through setDelegate; it receives the accepted text once per successful save.
     */
    public interface StatusChangedListener {
        public void changeStatus(String newStatus);
    }
}
