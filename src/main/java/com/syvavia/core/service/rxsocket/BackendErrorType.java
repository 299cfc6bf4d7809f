/*
 * Immutable holder of four string resource ids that describe an error dialog: its title, its text
 * and its two button labels.
 */
package com.syvavia.core.service.rxsocket;

import androidx.annotation.StringRes;

/** How a backend error is put to the user: the dialog's title, text and button labels. */
public final class BackendErrorType {

  private final int title;
  private final int description;
  private final int positiveButtonTitle;
  private final int negativeButtonTitle;

  public BackendErrorType(@StringRes int title, @StringRes int description, @StringRes int positiveButtonTitle, @StringRes int negativeButtonTitle) {
    this.title = title;
    this.description = description;
    this.positiveButtonTitle = positiveButtonTitle;
    this.negativeButtonTitle = negativeButtonTitle;
  }

  @StringRes
  public int getTitle() {
    return title;
  }

  @StringRes
  public int getDescription() {
    return description;
  }

  @StringRes
  public int getPositiveButtonTitle() {
    return positiveButtonTitle;
  }

  @StringRes
  public int getNegativeButtonTitle() {
    return negativeButtonTitle;
  }
}
