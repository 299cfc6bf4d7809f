/*
 * Wraps an EditText with a remaining-characters counter and an optional clear icon, taken from its
 * first three children in the layout. init reads the limit, hint and clear-icon flag from styled
 * attributes. onFinishInflate then wires the clear action and a text watcher. On every change, the
 * watcher updates the counter and, when a delegate is set, reports only flips of the valid state
 * (text that is non-empty and within the limit).
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvavia.eko.R;

public class EditTextWithCharLimit extends RelativeLayout {

    private EditText editText;
    private TextView charCount;
    private ImageView clear;
    /**
     * Read from styled attribute index 0 with a default of 50; it stays 0 when init never runs.
     */
    private int charLimit;
    private String hint;
    /**
     * Starts false, so the first valid text sends true; it is only updated while a delegate is
     * set.
     */
    private boolean validInput = false;
    private boolean presentClear;
    public ValidInputStateChangedListener delegate;

    public EditTextWithCharLimit(Context context) {
        super(context);
    }

    public EditTextWithCharLimit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EditTextWithCharLimit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public EditTextWithCharLimit(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styles = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextWithCharLimit);
            // Indexes 0, 1 and 2 are positions in the EditTextWithCharLimit styleable array, so
            // reordering that array changes which value lands in which field.
            charLimit = styles.getInt(0, 50);
            presentClear = styles.getBoolean(2, false);
            hint = styles.getString(1);
            styles.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child order is fixed: child 0 is the EditText, child 1 the counter TextView and
        // child 2 the ImageView. Any other order in the layout fails these casts.
        editText = (EditText) getChildAt(0);
        if (hint != null) {
            editText.setHint(hint);
        }
        charCount = (TextView) getChildAt(1);

        clear = (ImageView) getChildAt(2);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.getText().clear();
            }
        });
        if (!presentClear) {
            // Without the clear icon, the EditText's right padding is set to 0.
            editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(),
                    0, editText.getPaddingBottom());
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, with a limit of 50, text of 53 chars gives -3, shown in the warning
                // color; text of 50 chars gives 0, shown in the tertiary color.
                int remaining = charLimit - s.length();
                charCount.setText(String.valueOf(remaining));
                charCount.setTextColor(getResources().getColor(remaining >= 0 ? R.color.tertiary_text : R.color.warning_color));

                if (delegate != null) {
                    final boolean changed = isValidInput(s.toString());
                    // The delegate hears only transitions. For example, typing a first char sends
                    // true, and further chars within the limit send nothing.
                    if (changed != validInput) {
                        validInput = changed;
                        delegate.validInputStateChanged(validInput);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presentClear) {
                    // The icon is hidden when the text is empty; INVISIBLE keeps its layout space.
                    clear.setVisibility(s.length() == 0 ? INVISIBLE : VISIBLE);
                }
            }
        });
    }

    public boolean isValidInput(CharSequence input) {
        // Empty text and text over the limit are both invalid, so a limit of 0 makes every input
        // invalid.
        return input.length() > 0 && input.length() <= charLimit;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setDelegate(ValidInputStateChangedListener delegate) {
        this.delegate = delegate;
    }

    public interface ValidInputStateChangedListener {
        void validInputStateChanged(boolean validInput);
    }
}
