/*
 * Builds a Button and a centred ProgressBar in code inside a FrameLayout, with no layout file. The
 * text is kept in a field, so showProgress can blank the button and later restore it. setText
 * while the spinner shows only updates that field.
 */
package com.syvavia.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.syvavia.eko.R;
import com.syvavia.util.Colors;

/**
 * An action-coloured button that can show a spinner in place of its text. Clicks are taken by
 * the inner button, whose id is {@code R.id.button}.
 */
public class TintedButtonWithProgress extends FrameLayout {

  private final Button button;
  private final ProgressBar progressBar;
  private CharSequence text = "";

  public TintedButtonWithProgress(Context context) {
    this(context, null);
  }

  public TintedButtonWithProgress(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TintedButtonWithProgress(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    button = new Button(context);
    // The fixed id is what callers use to find the inner button.
    button.setId(R.id.button);
    button.setTextColor(Color.WHITE);
    // The tint colour is read once here, so later changes to the action colour do not reach an
    // existing button.
    ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(Colors.INSTANCE.action()));
    addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    progressBar = new ProgressBar(context);
    progressBar.setVisibility(GONE);
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // Overridden so listeners attach to the inner button, which is the view that receives the
    // touches.
    button.setOnClickListener(listener);
  }

  public void enableClick(boolean enable) {
    // This is separate from showProgress: setEnabled also changes how the button looks, while
    // showProgress only changes whether it can be clicked.
    button.setEnabled(enable);
  }

  /** While shown, the spinner replaces the text and the button takes no clicks. */
  public void showProgress(boolean show) {
    progressBar.setVisibility(show ? VISIBLE : GONE);
    // The text is restored from the field and not from the button, because the button's own text
    // is blank while the spinner shows.
    button.setText(show ? "" : text);
    button.setClickable(!show);
  }

  public void reset() {
    showProgress(false);
  }

  public void setText(@StringRes int resId) {
    setText(getContext().getText(resId));
  }

  public void setText(CharSequence text) {
    this.text = text;
    // While the spinner shows, the new text is only stored, and it appears when
    // showProgress(false) runs.
    if (progressBar.getVisibility() != VISIBLE) {
      button.setText(text);
    }
  }

  public CharSequence getText() {
    return text;
  }
}
